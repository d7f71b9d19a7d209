package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TextUtil {
    public static Object toOrder(String a0) { return null; }
}
