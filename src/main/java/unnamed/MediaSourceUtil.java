/*
 * Static helpers that answer MediaSource questions with fixed values and never read their
 * arguments: no timeline, a single window, no item support, and an update that does nothing. Only
 * prepareSource acts, forwarding the caller and the transfer listener to the source.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public final class MediaSourceUtil {
    @UnstableApi
    @Nullable
    public static Timeline getTimeline(MediaSource mediaSource) {
        return null;
    }

    @UnstableApi
    public static boolean isSingleWindow(MediaSource mediaSource) {
        return true;
    }

    @Deprecated
    @UnstableApi
    public static void prepareSource(MediaSource mediaSource, MediaSource.MediaSourceCaller mediaSourceCaller, @Nullable TransferListener transferListener) {
        // PlayerId.UNSET supplies the player id argument that the three-argument prepareSource
        // takes.
        mediaSource.prepareSource(mediaSourceCaller, transferListener, PlayerId.UNSET);
    }

    @UnstableApi
    public static boolean supportsItem(MediaSource mediaSource, MediaItem mediaItem) {
        return false;
    }

    @UnstableApi
    public static void updateItem(MediaSource mediaSource, MediaItem mediaItem) {
    }
}
