package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.ControlDialog;

/**
 * Long-click listener shared by several ControlDialog controls; kind picks the handler.
 */
public final class ControlDialogLongClickListener
implements View.OnLongClickListener {
    // Selects which ControlDialog handler onLongClick() calls.
    public final int kind;
    public final ControlDialog dialog;

    public ControlDialogLongClickListener(ControlDialog controlDialog, int kind) {
        this.kind = kind;
        this.dialog = controlDialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            // Any kind other than 0 or 1 routes to the reset handler.
            default: {
                return ControlDialog.onResetLongClick(this.dialog, view);
            }
            case 1: {
                return ControlDialog.onScaleLongClick(this.dialog, view);
            }
            case 0: 
        }
        // Reached for kind 0; the returned boolean reports whether the long click was consumed.
        return ControlDialog.onSpeedLongClick(this.dialog, view);
    }
}
