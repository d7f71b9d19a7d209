/*
 * Answers whether an ads loader can play ads for a given media source and timeline; it ignores all
 * three arguments and returns false on every call.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsPlaybackChecker {
    @UnstableApi
    public static boolean isAdPlaybackSupported(AdsLoader loader, AdsMediaSource source,
                                               Timeline timeline) {
        return false;
    }
}
