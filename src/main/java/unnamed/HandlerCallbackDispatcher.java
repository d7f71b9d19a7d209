package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * One handler callback shared by several media components; kind picks the component that target
 * is.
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
        // Kinds 0 to 4 are explicit; any other value is sent to the stuck player detector. Each
        // kind is the component's own handler callback, which handles its messages on state that
        // media3 keeps private; only the component builds it, so each kind does nothing and
        // reports the message handled, so the Handler skips its own handleMessage.
        switch (this.kind) {
            case 0: {
                // ConcatenatingMediaSource's this::handleMessage applies playlist changes to its
                // private holders.
                return true;
            }
            case 1: {
                // ConcatenatingMediaSource2's this::handleMessage updates its private timeline.
                return true;
            }
            case 2: {
                // DownloadManager's this::handleMainMessage updates its private download list.
                return true;
            }
            case 3: {
                // ListenerSet's this::handleMessage walks its private listener holders.
                return true;
            }
            case 4: {
                // PlayerNotificationManager's this::handleMessage starts or updates the
                // notification through private members.
                return true;
            }
            default: {
                // StuckPlayerDetector's this::handleMessage updates its private detectors.
                return true;
            }
        }
    }
}
