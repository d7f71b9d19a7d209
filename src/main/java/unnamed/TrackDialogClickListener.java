/*
 * Click listener for a TrackDialog: index 0 routes the click to the dialog's action handler and
 * any other index to its cancel handler, passing the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.TrackDialog;

public final class TrackDialogClickListener implements View.OnClickListener {
    public final int index;
    public final TrackDialog dialog;

    public TrackDialogClickListener(TrackDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                TrackDialog.onActionClick(this.dialog, view);
                return;
            default:
                TrackDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
