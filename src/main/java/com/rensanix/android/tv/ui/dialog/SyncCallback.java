package com.rensanix.android.tv.ui.dialog;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import unnamed.DialogToastHelper;

/**
 * The answer to a sync: a success runs the sync's end on the main thread (CallbackRunnable 0,
 * onSyncDone), a failure is told and the progress closes (CallbackRunnable 1).
 */
public class SyncCallback extends Callback {

    private final SyncDialog dialog;
    /**
     * Set by error() before posting, then read by showSyncError on the main thread.
     */
    private String message;

    public SyncCallback(SyncDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success() {
        // Posted, so the dialog closes on the main thread whatever thread answers.
        App.post(new CallbackRunnable(0, this));
    }

    @Override
    public void error(String msg) {
        message = msg;
        App.post(new CallbackRunnable(1, this));
    }

    public static void finishSync(SyncCallback callback) {
        SyncDialog.onSyncDone(callback.dialog);
    }

    public static void showSyncError(SyncCallback callback) {
        DialogToastHelper.dismissProgress();
        DialogToastHelper.showToastText(callback.message);
    }
}
