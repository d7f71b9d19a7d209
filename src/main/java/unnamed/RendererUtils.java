/*
 * Default renderer hooks: a fixed duration choice, a readiness answer and empty callbacks.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.Renderer;

public final class RendererUtils {
    public static long getDurationUs(Renderer renderer, long elapsedRealtimeUs, long outputStreamStartPositionUs) {
        // Returns one second in microseconds for an enabled renderer that is ready or ended, else
        // 10 ms; both time arguments are ignored.
        return (renderer.getState() == Renderer.STATE_ENABLED && (renderer.isReady() || renderer.isEnded())) ? C.MICROS_PER_SECOND : 10000L;
    }

    public static void onPlaybackSpeedChanged(Renderer renderer, float currentPlaybackSpeed, float targetPlaybackSpeed) throws ExoPlaybackException {
    }

    public static boolean isReadyForPosition(Renderer renderer, long positionUs) {
        // Never reports readiness, whatever the position.
        return false;
    }

    public static void onRendererStarted(Renderer renderer) {
    }

    public static void onRendererStopped(Renderer renderer) {
    }
}
