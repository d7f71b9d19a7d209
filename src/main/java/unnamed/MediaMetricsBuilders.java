/*
 * Static wrappers around the platform media metrics builders. Factory methods create builders for
 * playback metrics and for network, playback error, playback state and track change events. Each
 * apply method sets one field on a builder it is given. The player name and version helpers return
 * what the setter returns, so they can be chained. The other helpers return nothing. Callers must
 * create a builder before any helper can fill it, and no method here calls build, so finishing the
 * event stays with the caller.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public final class MediaMetricsBuilders {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * Writes a fixed player name and returns the setter's result, the same builder, so a call such
     * as withPlayerVersion(withPlayerName(newPlaybackMetricsBuilder())) yields one builder with
     * both fields set.
     */
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder metricsBuilder) {
        return metricsBuilder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder metricsBuilder) {
        return metricsBuilder.setPlayerVersion("1.9.1");
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The track type goes to the builder's constructor, not to a setter, so it is fixed from the
     * start. Language, region and sample rate are added afterwards through the apply methods
     * below.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    /**
     * The apply methods drop the setter's return value; they act only by changing the builder
     * passed in, so the same builder object must be kept and built later.
     */
    public static void applyLanguageRegion(
            TrackChangeEvent.Builder trackChangeEventBuilder, String languageRegion) {
        trackChangeEventBuilder.setLanguageRegion(languageRegion);
    }

    public static void applyLanguage(
            TrackChangeEvent.Builder trackChangeEventBuilder, String language) {
        trackChangeEventBuilder.setLanguage(language);
    }

    public static void applyAudioSampleRate(
            TrackChangeEvent.Builder trackChangeEventBuilder, int audioSampleRate) {
        trackChangeEventBuilder.setAudioSampleRate(audioSampleRate);
    }

    public static void applyDrmType(PlaybackMetrics.Builder metricsBuilder, int drmType) {
        metricsBuilder.setDrmType(drmType);
    }

    public static void applyVideoFramesPlayed(
            PlaybackMetrics.Builder metricsBuilder, int videoFramesPlayed) {
        metricsBuilder.setVideoFramesPlayed(videoFramesPlayed);
    }

    public static void applyVideoFramesDropped(
            PlaybackMetrics.Builder metricsBuilder, int videoFramesDropped) {
        metricsBuilder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void applyAudioUnderrunCount(
            PlaybackMetrics.Builder metricsBuilder, int audioUnderrunCount) {
        metricsBuilder.setAudioUnderrunCount(audioUnderrunCount);
    }

    /**
     * Byte count and transfer duration are taken as long, unlike the int frame and underrun
     * counts, so large totals are not narrowed here.
     */
    public static void applyNetworkBytesRead(
            PlaybackMetrics.Builder metricsBuilder, long networkBytesRead) {
        metricsBuilder.setNetworkBytesRead(networkBytesRead);
    }

    public static void applyNetworkTransferDurationMillis(
            PlaybackMetrics.Builder metricsBuilder, long networkTransferDurationMillis) {
        metricsBuilder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder metricsBuilder, int streamSource) {
        metricsBuilder.setStreamSource(streamSource);
    }
}
