package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DeleteAdapter {
    public DeleteAdapter(com.rensanix.android.tv.db.AppDatabase_Impl a0, int a1) {}
    public DeleteAdapter() {}
    public void handle(unnamed.LiveSource a0) {}
    public void handle(unnamed.Site a0) {}
}
