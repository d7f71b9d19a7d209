/*
 * Runnable that sends one video statistic to a media3 video event dispatcher. Which report it
 * sends is set by the constructor overload used, not by a kind argument.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoDispatchRunnable implements Runnable {
    public final int kind;

    public final VideoRendererEventListener.EventDispatcher dispatcher;

    public final int intValue;

    public final long longValue;

    /**
     * The int-then-long order selects kind 0: a dropped-frame count and the elapsed time, passed
     * on to droppedFrames.
     */
    public VideoDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int intValue, long longValue) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    /**
     * The long-then-int order selects kind 1: a total processing offset and a frame count, passed
     * on to reportVideoFrameProcessingOffset. Swapping the argument order picks the other overload
     * and the other report.
     */
    public VideoDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long longValue, int intValue) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.dispatcher.droppedFrames(this.intValue, this.longValue);
                return;
            default:
                this.dispatcher.reportVideoFrameProcessingOffset(this.longValue, this.intValue);
                return;
        }
    }
}
