package unnamed;

import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

/**
 * Handles clicks in a permission rationale dialog, passing the request state to the builder.
 */
public final class PermissionClickListener
        implements
        View.OnClickListener {

    public final int type;

    /**
     * Holds either a RationaleDialog or a RationaleDialogFragment; type must match, or the cast in
     * onClick fails.
     */
    public final View.OnCreateContextMenuListener listener;
    public final boolean  showRationale;
    public final ChainTask chainTask;
    public final List permissions;
    public final PermissionBuilder permissionBuilder;

    public PermissionClickListener(
            View.OnCreateContextMenuListener listener,
            boolean showRationale,
            ChainTask chainTask,
            List permissions,
            PermissionBuilder permissionBuilder,
            int type) {
        this.type              = type;
        this.listener          = listener;
        this.showRationale     = showRationale;
        this.chainTask         = chainTask;
        this.permissions       = permissions;
        this.permissionBuilder = permissionBuilder;
    }

    @Override
    public void onClick(View view) {
        // Type 0 treats the listener as a dialog; any other value treats it as a dialog fragment.
        switch (this.type) {
            case 0: {
                PermissionBuilder.b(
                        (RationaleDialog) this.listener,
                        this.showRationale,
                        this.chainTask,
                        this.permissions,
                        this.permissionBuilder,
                        view);
                return;
            }
        }
        PermissionBuilder.e(
                (RationaleDialogFragment) this.listener,
                this.showRationale,
                this.chainTask,
                this.permissions,
                this.permissionBuilder,
                view);
    }

}
