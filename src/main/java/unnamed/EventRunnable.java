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

    public final Object obj$;

    public final long start$;

    /**
     * Argument order is object, value, type, unlike field assignment order.
     */
    public EventRunnable(
            Object object,
            long l,
            int n) {
        this.type = n;
        this.obj$ = object;
        this.start$ = l;
    }

    @Override
    public void run() {
        // Type 0 treats obj as an audio event dispatcher; any other value as a PreloadMediaSource.
        switch (this.type) {
            case 0: {
                ((AudioRendererEventListener.EventDispatcher) this.obj$).positionAdvancing(
                        this.start$);
                return;
            }
        }
        ((PreloadMediaSource) this.obj$).preload(
                this.start$);
    }
}
