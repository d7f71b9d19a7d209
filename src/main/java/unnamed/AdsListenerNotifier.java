/*
 * Gives no-op handlers for each HLS interstitials ads loader listener event. Every static method
 * takes the listener, the media item and the ads id, and most also take the ad group and ad index.
 * None of them reads an argument or calls the listener, so any call returns at once with no
 * effect. Callers may pass any values, null included, without an exception from these bodies.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Empty default bodies for HlsInterstitialsAdsLoader.Listener callbacks.
 */
public final class AdsListenerNotifier {

    public static void notifyAdPreparing(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex) {
    }

    public static void notifyAdStarted(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex) {
    }

    public static void notifyAdEnded(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex) {
    }

    public static void notifyAssetListLoaded(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex, HlsInterstitialsAdsLoader.AssetList assetList, JSONObject json) {
    }

    /**
     * The exception may be null, and the requestMoreInfo flag is ignored like every other
     * argument, so no failure is reported from here.
     */
    public static void notifyAdLoadFailed(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex, @Nullable IOException e, boolean requestMoreInfo) {
    }

    public static void notifyAdResumed(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex) {
    }

    /**
     * Unlike the per-ad methods, this one and the view provider and playback state methods take no
     * group or ad index, only the media item and ads id.
     */
    public static void notifyTimelineChanged(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, Timeline timeline) {
    }

    public static void notifyMetadataReceived(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex, Metadata metadata) {
    }

    public static void notifyAdSkipped(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex) {
    }

    public static void notifyAdError(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, int adGroupIndex, int adIndex, IOException e) {
    }

    public static void notifyAdViewProvider(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, AdViewProvider adViewProvider) {
    }

    public static void notifyAdPlaybackState(HlsInterstitialsAdsLoader.Listener listener, MediaItem mediaItem, Object adsId, AdPlaybackState adPlaybackState) {
    }
}
