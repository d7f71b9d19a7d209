package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class AppDelegate {
    public View view;
    public static void prepareFile(java.io.File a0) {}
    public void send(unnamed.Message2 a0) {}
    public static class View {
        public void refresh() {}
    }

}
