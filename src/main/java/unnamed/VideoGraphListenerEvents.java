/*
 * Static entry points that take a PlaybackVideoGraphWrapper.Listener, plus the event's data for
 * errors and size changes. Each body is empty, so a call leaves the listener untouched and reports
 * nothing.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

public final class VideoGraphListenerEvents {
    public static void notifyError(final PlaybackVideoGraphWrapper.Listener listener, final VideoFrameProcessingException ex) {
    }
    
    public static void notifyEnded(final PlaybackVideoGraphWrapper.Listener listener) {
    }
    
    public static void notifyReady(final PlaybackVideoGraphWrapper.Listener listener) {
    }
    
    public static void notifyFlushed(final PlaybackVideoGraphWrapper.Listener listener) {
    }
    
    public static void notifyVideoSizeChanged(final PlaybackVideoGraphWrapper.Listener listener, final VideoSize videoSize) {
    }
}
