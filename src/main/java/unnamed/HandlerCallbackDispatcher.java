package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.StuckPlayerDetector;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

/**
 * One handler callback shared by several media components; kind picks the component, and target
 * must have the type that branch casts to.
 */
public final class HandlerCallbackDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final boolean handleMessage(final Message message) {
        // Kinds 0 to 4 are explicit; any other value is sent to the stuck player detector.
        switch (this.kind) {
            case 0: {
                // The returned boolean reports whether the message was handled, which decides
                // whether the Handler still calls its own handleMessage.
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource)this.target, message);
            }
            case 1: {
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2)this.target, message);
            }
            case 2: {
                return DownloadManager.b((DownloadManager)this.target, message);
            }
            case 3: {
                return ListenerSet.b((ListenerSet)this.target, message);
            }
            case 4: {
                return PlayerNotificationManager.a((PlayerNotificationManager)this.target, message);
            }
            default: {
                return StuckPlayerDetector.a((StuckPlayerDetector)this.target, message);
            }
        }
    }
}
