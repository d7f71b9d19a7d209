package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

/**
 * Runs a long-taking action on an object whose class depends on type.
 */
public final class EventRunnable
        implements
        Runnable {

    public final int type;

    public final Object target;

    public final long start;

    /**
     * Argument order is target, start, type, unlike field assignment order.
     */
    public EventRunnable(
            Object target,
            long start,
            int type) {
        this.type = type;
        this.target = target;
        this.start = start;
    }

    @Override
    public void run() {
        // Type 0 treats target as an audio event dispatcher; any other value as a PreloadMediaSource.
        switch (this.type) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) this.target).positionAdvancing(
                        this.start);
                return;
            }
        }
        ((PreloadMediaSource) this.target).preload(
                this.start);
    }
}
