/*
 * Reads two cache metadata entries: the content length under "exo_len", which is -1 when the entry
 * is absent, and the redirect URI under "exo_redir", which is null when absent and otherwise
 * parsed with Uri.parse.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.datasource.cache.ContentMetadata;

public final class ContentMetadataUtil {
    public static long getContentLength(ContentMetadata contentMetadata) {
        return contentMetadata.get("exo_len", -1L);
    }

    @Nullable
    public static Uri getRedirectUri(ContentMetadata contentMetadata) {
        String redirect = contentMetadata.get("exo_redir", (String) null);
        if (redirect == null) {
            return null;
        }
        return Uri.parse(redirect);
    }
}
