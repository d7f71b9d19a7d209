/*
 * Routes a view click to one of two static CastDialog handlers, passing the dialog captured at
 * construction and the clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.CastDialog;

/**
 * Shared click listener. Type 0 calls onRefreshClick; any other value calls onCancelClick.
 */
public final class CastDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CastDialog dialog;

    public CastDialogClickListener(CastDialog castDialog, int type) {
        this.type = type;
        this.dialog = castDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type besides 0, including negatives, goes to onCancelClick, and the type cannot
        // change after construction because the field is final.
        switch (this.type) {
            case 0:
                CastDialog.onRefreshClick(this.dialog, view);
                return;
            default:
                CastDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
