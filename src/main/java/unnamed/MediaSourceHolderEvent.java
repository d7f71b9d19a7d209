package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

/**
 * Delivers a media source holder's completed preload to a preload listener; kind 0 takes the first
 * path and any other value the second, and both report the holder's media item.
 */
public final class MediaSourceHolderEvent implements ListenerSet.Event {
    public final int kind;
    /** The media item of the holder whose preload completed. */
    public final MediaItem mediaItem;

    public MediaSourceHolderEvent(MediaItem mediaItem, int kind) {
        this.kind = kind;
        this.mediaItem = mediaItem;
    }
    
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                ((PreloadManagerListener)o).onCompleted(this.mediaItem);
                return;
            }
            default: {
                ((PreloadManagerListener)o).onCompleted(this.mediaItem);
                return;
            }
        }
    }
}
