package com.rensanix.android.tv.ui.dialog;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import unnamed.DialogToastHelper;

/** The answer to a transmit: a success closes the dialog through CallbackRunnable (onTransmitDone), a failure is told. */
public class TransmitCallback extends Callback {

    private final TransmitDialog dialog;

    public TransmitCallback(TransmitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success() {
        // The dismiss runs in the posted runnable, not in this callback.
        App.post(new CallbackRunnable(2, this));
    }

    @Override
    public void error(String msg) {
        // The dialog stays open, so the address can be changed and sent again.
        DialogToastHelper.showToastText(msg);
    }

    public static void finishTransmit(TransmitCallback callback) {
        TransmitDialog.onTransmitDone(callback.dialog);
    }
}
