package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Urls as configs, sites and parsed pages write them: escaped slashes from JSON ("\/") and HTML's
 * "&amp;" are undone, and spaces around the url dropped.
 */
public final class UrlDecoder {

    public static String decode(String url) {
        // Null and empty both become "", so callers never get null back.
        if (TextUtils.isEmpty(url)) return "";
        // Trims before replacing, e.g. " a\/b?x=1&amp;y=2 " gives "a/b?x=1&y=2".
        return url.trim().replace("\\/", "/").replace("&amp;", "&");
    }

    /**
     * A path on this device ("/..." or "file://...") becomes a file uri; anything else is parsed as
     * it is after decode.
     */
    public static Uri toUri(String url) {
        String text = decode(url);
        if (text.startsWith("/")) return Uri.fromFile(new File(text));
        if (text.startsWith("file://")) return Uri.fromFile(new File(text.substring(7)));
        return Uri.parse(text);
    }
}
