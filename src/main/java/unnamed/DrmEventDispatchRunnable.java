package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

/**
 * Defers one EventDispatcher call for a single listener, chosen by mode; any value above 1 reports
 * the session release.
 */
public final class DrmEventDispatchRunnable implements Runnable {
    public final int mode;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventDispatchRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Modes map to keys restored, keys removed and session released in that order; renumbering
        // changes which event is sent.
        switch (this.mode) {
            case 0:
                this.listener.onDrmKeysRestored(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
            case 1:
                this.listener.onDrmKeysRemoved(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
            default:
                this.listener.onDrmSessionReleased(this.dispatcher.windowIndex, this.dispatcher.mediaPeriodId);
                return;
        }
    }
}
