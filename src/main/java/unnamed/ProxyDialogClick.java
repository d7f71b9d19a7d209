/*
 * Lets one listener class serve both buttons of a proxy dialog by forwarding each click, with the
 * dialog captured at construction, to a static ProxyDialog handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.ProxyDialog;

/**
 * kind 0 routes to ProxyDialog.onPositiveClick; every other value routes to ProxyDialog.onNegativeClick.
 */
public final class ProxyDialogClick implements DialogInterface.OnClickListener {

    /**
     * Fixed per instance, so each button needs its own listener.
     */
    public final int kind;
    public final ProxyDialog dialog;

    public ProxyDialogClick(ProxyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ProxyDialog.onPositiveClick(this.dialog, dialogInterface, i);
                return;
            default:
                ProxyDialog.onNegativeClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
