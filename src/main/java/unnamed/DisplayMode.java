package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DisplayMode {
    public static unnamed.DisplayMode create(int a0, int a1, float a2) { return null; }
    public static Object current() { return null; }
    public static Object getDefault() { return null; }
    public boolean getRatio() { return false; }
    public Object getShape() { return null; }
}
