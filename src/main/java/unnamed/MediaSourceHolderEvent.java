package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

/**
 * Delivers a media source holder event to a preload listener; kind 0 takes the first path and any
 * other value the second.
 */
public final class MediaSourceHolderEvent implements ListenerSet.Event {
    public final int kind;
    public final BasePreloadManager.MediaSourceHolder holder;

    public MediaSourceHolderEvent(BasePreloadManager.MediaSourceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                BasePreloadManager.f(this.holder, (PreloadManagerListener)o);
                return;
            }
            default: {
                BasePreloadManager.d(this.holder, (PreloadManagerListener)o);
                return;
            }
        }
    }
}
