/*
 * Static methods that each take an AdsLoader.EventListener first; none reads its arguments, so
 * calling any of them has no effect.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsLoaderEvents {
    public static void onAdClicked(AdsLoader.EventListener self) {
    }

    /**
     * Neither error nor dataSpec is inspected, so the load outcome is not reported anywhere.
     */
    public static void onAdLoadError(AdsLoader.EventListener self, AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }

    public static void onAdPlaybackState(AdsLoader.EventListener self, AdPlaybackState adPlaybackState) {
    }

    public static void onAdTapped(AdsLoader.EventListener self) {
    }
}
