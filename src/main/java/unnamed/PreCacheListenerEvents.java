/*
 * Four static methods taking a PreCacheHelper.Listener first, for prepare errors, progress,
 * download errors and preparation; none reads its arguments, so calling them has no effect.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import java.io.IOException;

public final class PreCacheListenerEvents {
    public static void onPrepareError(PreCacheHelper.Listener self, MediaItem mediaItem, IOException exception) {
    }

    public static void onProgress(PreCacheHelper.Listener self, MediaItem mediaItem, long bytesCached, long newBytesCached, float totalCachedProgress) {
    }

    public static void onDownloadError(PreCacheHelper.Listener self, MediaItem mediaItem, IOException exception) {
    }

    public static void onPrepared(PreCacheHelper.Listener self, MediaItem originalItem, MediaItem preparedItem) {
    }
}
