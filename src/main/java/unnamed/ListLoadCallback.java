/*
 * A Callback that shows a failure message as a toast. On success it sends the start and done
 * update notices, then hands the histories to SwitchRunnable with code 24 through App.execute.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import java.util.List;

public final class ListLoadCallback extends Callback {
    public final List histories;

    public ListLoadCallback(List histories) {
        this.histories = histories;
    }

    @Override
    public final void error(String msg) {
        DialogToastHelper.showToastText(msg);
    }

    @Override
    public final void success() {
        UpdateEvent.notifyStart();
        UpdateEvent.notifyDone();
        App.execute(new SwitchRunnable(this.histories, 24));
    }
}
