package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

/**
 * Routes a preload failure to a listener; kind 0 takes one manager path and every other kind value
 * takes the second, so no kind is ever rejected. Both paths report the same error.
 */
public final class PreloadExceptionEvent implements ListenerSet.Event {
    public final int kind;
    public final PreloadException exception;

    public PreloadExceptionEvent(PreloadException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }
    
    /**
     * The listener arrives untyped and is cast, so a listener of another type fails with a
     * ClassCastException.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ((PreloadManagerListener)o).onError(this.exception);
                return;
            }
            default: {
                ((PreloadManagerListener)o).onError(this.exception);
                return;
            }
        }
    }
}
