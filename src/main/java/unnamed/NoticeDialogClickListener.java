/*
 * Click listener for a NoticeDialog: index 0 sends the click to the dialog's confirm handler and
 * any other index to its close handler, each getting the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.lvdou.dialog.NoticeDialog;

public final class NoticeDialogClickListener implements View.OnClickListener {
    public final int index;
    public final NoticeDialog dialog;

    public NoticeDialogClickListener(NoticeDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                NoticeDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                NoticeDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
