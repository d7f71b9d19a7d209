/*
 * Two static preload-listener hooks that take a listener with a media item or an exception and do
 * nothing with either.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadListenerHelper {

    public static void onPreloadStarted(PreloadManagerListener listener, MediaItem mediaItem) {
    }

    public static void onPreloadError(PreloadManagerListener listener, PreloadException e) {
    }
}
