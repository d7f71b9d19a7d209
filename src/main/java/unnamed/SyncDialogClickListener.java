/*
 * Click listener that routes a click to SyncDialog's upload or download handler.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.SyncDialog;

public final class SyncDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SyncDialog dialog;

    public SyncDialogClickListener(SyncDialog syncDialog, int mode) {
        this.mode = mode;
        this.dialog = syncDialog;
    }

    @Override
    public final void onClick(View v) {
        // Zero calls onUploadClick and any other mode calls onDownloadClick, passing the clicked
        // view along.
        if (this.mode != 0) {
            SyncDialog.onDownloadClick(this.dialog, v);
        } else {
            SyncDialog.onUploadClick(this.dialog, v);
        }
    }
}
