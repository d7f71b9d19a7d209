package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

/**
 * Wraps one listener callback so it can be run later. Event 0 reports a dropped frame, 1 the first
 * rendered frame, and any other value a frame available for rendering.
 */
public final class VideoSinkEvent implements Runnable {
    public final int event;
    public final VideoSink.Listener listener;

    public VideoSinkEvent(VideoSink.Listener listener, int i) {
        this.event = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.event;
        VideoSink.Listener listener = this.listener;
        switch (i) {
            case 0:
                listener.onFrameDropped();
                return;
            case 1:
                listener.onFirstFrameRendered();
                return;
            default:
                listener.onFrameAvailableForRendering();
                return;
        }
    }
}
