package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class RoomSharedStatement {
    public RoomSharedStatement(com.rensanix.android.tv.db.AppDatabase_Impl a0, int a1) {}
    public RoomSharedStatement() {}
    public androidx.sqlite.db.SupportSQLiteStatement acquire() { return null; }
    public void release(androidx.sqlite.db.SupportSQLiteStatement a0) {}
}
