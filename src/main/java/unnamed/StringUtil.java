package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class StringUtil {
    public static Object concat(String a0, String a1) { return null; }
}
