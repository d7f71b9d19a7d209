package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class AppDelegate {
    public Object view;
    public static void prepareFile(java.io.File a0) {}
}
