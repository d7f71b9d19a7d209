/*
 * A Callback whose reaction to an operation's outcome is chosen by index. On error, every index
 * dismisses the progress indicator and toasts the message. On success, index 0 only dismisses
 * progress, while any other index also posts refresh, update and change events, in that order.
 */
package unnamed;

import com.rensanix.android.tv.impl.Callback;

public final class ActionHandler extends Callback {
    public final int index;

    public ActionHandler(int index) {
        this.index = index;
    }

    @Override
    public final void error(String s) {
        switch (index) {
            case 0:
                DialogToastHelper.dismissProgress();
                DialogToastHelper.showToastText(s);
                return;
            default:
                DialogToastHelper.dismissProgress();
                DialogToastHelper.showToastText(s);
                return;
        }
    }

    @Override
    public final void success() {
        switch (index) {
            case 0:
                DialogToastHelper.dismissProgress();
                return;
            default:
                DialogToastHelper.dismissProgress();
                UpdateEvent.postRefresh();
                UpdateEvent.postUpdate();
                UpdateEvent.postChange();
                return;
        }
    }
}
