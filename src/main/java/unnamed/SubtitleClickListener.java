/*
 * Adapts a SubtitleDialog to DialogInterface.OnClickListener: kind 0 passes the stored dialog, the
 * dialog interface and the position to onDialogItemClick, and every other kind passes them to
 * onDialogButtonClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.SubtitleDialog;

public final class SubtitleClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SubtitleDialog dialog;

    public SubtitleClickListener(SubtitleDialog subtitleDialog, int kind) {
        this.kind = kind;
        this.dialog = subtitleDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SubtitleDialog.onDialogItemClick(this.dialog, dialogInterface, i);
                return;
            default:
                SubtitleDialog.onDialogButtonClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
