package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.ConfigDialog;

/**
 * kind 0 routes to one ConfigDialog handler; every other value routes to the other.
 */
public final class ConfigDialogClick implements DialogInterface.OnClickListener {

    public final int kind;
    public final ConfigDialog dialog;

    public ConfigDialogClick(ConfigDialog configDialog, int i) {
        this.kind = i;
        this.dialog = configDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index is passed on unchanged.
        switch (this.kind) {
            case 0:
                ConfigDialog.onPositiveClick(this.dialog, dialogInterface, i);
                return;
            default:
                ConfigDialog.onNegativeClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
