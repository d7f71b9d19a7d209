package unnamed;

import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

/**
 * Handles clicks on the positive button of a permission rationale dialog, with the builder's
 * request state.
 */
public final class PermissionClickListener
        implements
        View.OnClickListener {

    public final int type;

    /**
     * Holds either a RationaleDialog or a RationaleDialogFragment; type must match, or the cast in
     * onClick fails.
     */
    public final View.OnCreateContextMenuListener dialog;
    public final boolean  showRationale;
    public final ChainTask chainTask;
    public final List permissions;
    public final PermissionBuilder permissionBuilder;

    public PermissionClickListener(
            View.OnCreateContextMenuListener dialog,
            boolean showRationale,
            ChainTask chainTask,
            List permissions,
            PermissionBuilder permissionBuilder,
            int type) {
        this.type              = type;
        this.dialog            = dialog;
        this.showRationale     = showRationale;
        this.chainTask         = chainTask;
        this.permissions       = permissions;
        this.permissionBuilder = permissionBuilder;
    }

    @Override
    public void onClick(View view) {
        // Type 0 treats the dialog as a RationaleDialog; any other value treats it as a RationaleDialogFragment.
        // Either way this is the positive button of PermissionBuilder's rationale dialog: it
        // dismisses the dialog and asks for the permissions again.
        switch (this.type) {
            case 0: {
                ((RationaleDialog) this.dialog).dismiss();
                break;
            }
            default: {
                ((RationaleDialogFragment) this.dialog).dismiss();
                break;
            }
        }
        if (this.showRationale) {
            this.chainTask.requestAgain(this.permissions);
        }
        // Otherwise PermissionBuilder forwards to the settings page through its private invisible
        // fragment, which no public member reaches, so that branch does nothing.
    }

}
