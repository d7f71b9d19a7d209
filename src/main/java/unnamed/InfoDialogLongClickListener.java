/*
 * Sends a long click to one of two InfoDialog static handlers, kind 0 to the URL handler and any
 * other value to the header handler, and returns that handler's consumed flag.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.InfoDialog;

public final class InfoDialogLongClickListener implements View.OnLongClickListener {
    public final InfoDialog dialog;
    public final int kind;

    public InfoDialogLongClickListener(InfoDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return InfoDialog.onUrlLongClick(this.dialog, view);
            default:
                return InfoDialog.onHeaderLongClick(this.dialog, view);
        }
    }
}
