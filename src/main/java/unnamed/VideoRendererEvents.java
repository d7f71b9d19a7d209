/*
 * Empty default bodies for each video renderer event; the listener and arguments are accepted and
 * ignored, so routing an event here has no effect.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererEvents {
    public static void onVideoEnabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    /**
     * Timing values are not recorded anywhere.
     */
    public static void onVideoDecoderInitialized(VideoRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * The reuse evaluation is nullable and never read, so null is accepted.
     */
    public static void onVideoInputFormatChanged(VideoRendererEventListener listener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Dropped frame counts are not accumulated across calls.
     */
    public static void onDroppedFrames(VideoRendererEventListener listener, int droppedFrameCount, long elapsedMs) {
    }

    public static void onVideoFrameProcessingOffset(VideoRendererEventListener listener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {
    }

    /**
     * Decoder counters are not read on disable either.
     */
    public static void onVideoDisabled(VideoRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    /**
     * output is typed Object and never inspected, so any output value is accepted.
     */
    public static void onRenderedFirstFrame(VideoRendererEventListener listener, Object output, long renderTimeMs) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {
    }

    /**
     * Codec errors passed here are neither rethrown nor logged.
     */
    public static void onVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {
    }

    public static void onVideoCodecParametersChanged(VideoRendererEventListener listener, CodecParameters currentCodecParameters) {
    }
}
