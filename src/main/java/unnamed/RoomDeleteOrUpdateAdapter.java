package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class RoomDeleteOrUpdateAdapter {
    public RoomDeleteOrUpdateAdapter(com.rensanix.android.tv.db.AppDatabase_Impl a0, int a1) {}
    public RoomDeleteOrUpdateAdapter() {}
    public void handle(unnamed.TrackEntity a0) {}
}
