package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class IdmLauncher {
    public static boolean download(android.app.Activity a0, String a1, String a2, java.util.Map a3) { return false; }
}
