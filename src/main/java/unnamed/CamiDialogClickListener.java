/*
 * Forwards a view click to one of the dialog's static click handlers, chosen by the action index
 * fixed at construction, so one class can serve several buttons.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.lvdou.dialog.CamiDialog;

public final class CamiDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CamiDialog dialog;

    public CamiDialogClickListener(CamiDialog camiDialog, int action) {
        this.action = action;
        this.dialog = camiDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Action 0 confirms, 1 cancels and 2 pastes. Case 3 has no body and reaches the buy call
        // after the switch. Any other value, for example 4 or -1, goes to the close handler.
        switch (action) {
            default: {
                CamiDialog.onCloseClick(this.dialog, view);
                return;
            }
            case 0: {
                CamiDialog.onConfirmClick(this.dialog, view);
                return;
            }
            case 1: {
                CamiDialog.onCancelClick(this.dialog, view);
                return;
            }
            case 2: {
                CamiDialog.onPasteClick(this.dialog, view);
                return;
            }
            case 3: 
        }
        CamiDialog.onBuyClick(this.dialog, view);
    }
}
