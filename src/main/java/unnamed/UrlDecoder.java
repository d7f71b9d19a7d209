package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class UrlDecoder {
    public static void decode(String a0) {}
    public static android.net.Uri toUri(String a0) { return null; }
}
