package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class UrlDecoder {
    public static String decode(String a0) { return null; }
    public static android.net.Uri toUri(String a0) { return null; }
}
