/*
 * Passes a RadioGroup check change, with the group and checked id unchanged, to a static handler
 * on one of two dialogs chosen by kind.
 */
package unnamed;

import android.widget.RadioGroup;

import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.ui.dialog.BaseDialog;

public final class DialogCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseDialog dialog;
    /**
     * 0 routes to CamiDialog; every other value routes to MallDialog, so dialog must then be a
     * MallDialog or the cast throws ClassCastException.
     */
    public final int kind;

    public DialogCheckListener(BaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                CamiDialog.onRadioChecked((CamiDialog) this.dialog, radioGroup, i);
                break;
            default:
                MallDialog.onRadioChecked((MallDialog) this.dialog, radioGroup, i);
                break;
        }
    }
}
