package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Tells links apart by what they point at: a torrent file, or a media file that a player reads as it is.
 */
public class TorrentUtils {
    /**
     * An extension counts only at the end or before ? or #. "a.MP4?x=1" matches, but "a.mp4x" and
     * "a.mp4/b" do not.
     */
    private static final Pattern MEDIA = Pattern.compile("\\.(m3u8|mp4|mkv|flv|avi|rmvb|ts|mov|wmv|webm|mpd|mp3|m4a|aac|flac)([?#]|$)", Pattern.CASE_INSENSITIVE);

    /** The link's path ends in .torrent (its query and fragment aside). */
    public static boolean isTorrent(String url) {
        String path = Uri.parse(url).getPath();
        // getPath leaves out the query and fragment. Locale.ROOT keeps lowercasing independent of
        // the device language.
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".torrent");
    }

    /** The link names a media file by its extension, so it needs no parsing before it plays. */
    public static boolean isVideoFormat(String url) {
        // null is never a media link. find scans the whole url, host included.
        return url != null && MEDIA.matcher(url).find();
    }
}
