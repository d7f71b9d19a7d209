package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class RoomInsertAdapter {
    public RoomInsertAdapter(com.rensanix.android.tv.db.AppDatabase_Impl a0, int a1) {}
    public RoomInsertAdapter() {}
    public Long insertAndReturnId(unnamed.TrackEntity a0) { return null; }
}
