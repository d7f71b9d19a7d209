/*
 * Empty default bodies for each VideoGraph listener event; every method ignores its listener and
 * arguments.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoGraph;

public final class VideoGraphListeners {
    /**
     * Errors passed here are dropped, neither rethrown nor logged.
     */
    public static void onError(VideoGraph.Listener listener, VideoFrameProcessingException videoFrameProcessingException) {
    }

    public static void onOutputFrameAvailable(VideoGraph.Listener listener, long presentationTimeUs) {
    }

    public static void onOutputSizeChanged(VideoGraph.Listener listener, int width, int height) {
    }

    /**
     * isLastFrame is not read, so the final frame gets no special handling.
     */
    public static void onEnded(VideoGraph.Listener listener, long finalFramePresentationTimeUs, boolean isLastFrame) {
    }

    public static void onPlaybackSpeedChanged(VideoGraph.Listener listener, float speed) {
    }
}
