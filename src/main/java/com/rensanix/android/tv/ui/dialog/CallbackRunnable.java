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
     * Ids 0 and 1 run SyncDialog$1 tasks, and any other id runs the TransmitDialog$1 task. The
     * callback must be of the matching type, or the cast throws.
     */
    @Override
    public final void run() {
        int i = this.actionId;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                SyncDialog$1.runSyncTask((SyncDialog$1) callback);
                return;
            case 1:
                SyncDialog$1.runSyncFollowUp((SyncDialog$1) callback);
                return;
            default:
                TransmitDialog$1.runTransmitTask((TransmitDialog$1) callback);
                return;
        }
    }
}
