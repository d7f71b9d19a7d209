package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class InsertAdapter {
    public InsertAdapter(com.rensanix.android.tv.db.AppDatabase_Impl a0, int a1) {}
    public InsertAdapter() {}
    public Long insertAndReturnId(unnamed.LiveSource a0) { return null; }
    public long insertAndReturnId(unnamed.Site a0) { return 0; }
}
