/*
 * Routes a dialog button click to ConfigDialog's positive or negative handler, passing the
 * captured dialog with the clicked interface and button.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.ConfigDialog;

public final class ConfigDialogClick implements DialogInterface.OnClickListener {

    public final int kind;
    public final ConfigDialog dialog;

    public ConfigDialogClick(ConfigDialog configDialog, int kind) {
        this.kind = kind;
        this.dialog = configDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only kind 0 reaches the positive handler; every other kind goes to the negative one,
        // whatever the value of which.
        switch (this.kind) {
            case 0:
                ConfigDialog.onPositiveClick(this.dialog, dialogInterface, which);
                return;
            default:
                ConfigDialog.onNegativeClick(this.dialog, dialogInterface, which);
                return;
        }
    }
}
