package com.rensanix.android.tv.ui.dialog;

import com.rensanix.android.tv.impl.Callback;

// Runs one of the dialog callbacks' deferred tasks, chosen by action id.
public final class CallbackRunnable implements Runnable {

    public final int actionId;
    public final Callback callback;

    public CallbackRunnable(int actionId, Callback callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    /**
     * Ids 0 and 1 run SyncCallback tasks, and any other id runs the TransmitCallback task. The
     * callback must be of the matching type, or the cast throws.
     */
    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                SyncCallback.finishSync((SyncCallback) callback);
                return;
            case 1:
                SyncCallback.showSyncError((SyncCallback) callback);
                return;
            default:
                TransmitCallback.finishTransmit((TransmitCallback) callback);
                return;
        }
    }
}
