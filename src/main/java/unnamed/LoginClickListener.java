/*
 * Routes a click on a login dialog view to one of the dialog's static handlers, chosen by a mode
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.lvdou.dialog.LoginDialog;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginDialog dialog;
    public final int mode;

    public LoginClickListener(LoginDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 confirms and mode 1 cancels. Any other value, not only 2, closes the dialog.
        switch (this.mode) {
            case 0:
                LoginDialog.onConfirmClick(this.dialog, view);
                return;
            case 1:
                LoginDialog.onCancelClick(this.dialog, view);
                return;
            default:
                LoginDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
