package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class AppTask {
    public AppTask(com.rensanix.android.tv.App a0, int a1) {}
    public AppTask() {}
}
