/*
 * Routes a dialog button press to the link dialog's positive handler for action 0 and to its
 * negative handler for every other action. The dialog interface and button index are passed
 * through unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.LinkDialog;

public final class LinkDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LinkDialog dialog;

    public LinkDialogClickListener(LinkDialog linkDialog, int action) {
        this.action = action;
        this.dialog = linkDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                LinkDialog.onPositiveClick(this.dialog, dialogInterface, which);
                return;
            }
        }
        LinkDialog.onNegativeClick(this.dialog, dialogInterface, which);
    }
}
