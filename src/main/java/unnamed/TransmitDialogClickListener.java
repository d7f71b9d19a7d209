/*
 * Sends a view click to the transmit dialog's send handler for action 0 and to its cancel handler
 * for any other action, so one class covers both buttons.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.TransmitDialog;

public final class TransmitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final TransmitDialog dialog;

    public TransmitDialogClickListener(TransmitDialog transmitDialog, int action) {
        this.action = action;
        this.dialog = transmitDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TransmitDialog.onSendClick(this.dialog, view);
                return;
            }
        }
        TransmitDialog.onCancelClick(this.dialog, view);
    }
}
