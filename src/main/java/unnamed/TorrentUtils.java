package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TorrentUtils {
    public static boolean isTorrent(String a0) { return false; }
    public static Object isVideoFormat(Object a0) { return null; }
}
