package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ImageUrlUtil {
    public static Object buildUrl(Object a0) { return null; }
}
