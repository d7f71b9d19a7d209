/*
 * A Callback that toasts the message on error. On success it posts refresh, update and change
 * events, then hands the sites and extras lists, along with 26, to a BackgroundTaskRunnable run
 * through App.execute.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.impl.Callback;

import java.util.List;

public final class ConfigListsCallback extends Callback {
    public final List sites;
    public final List extras;

    public ConfigListsCallback(List sites, List extras) {
        this.sites = sites;
        this.extras = extras;
    }

    @Override
    public final void error(String msg) {
        DialogToastHelper.showToastText(msg);
    }

    @Override
    public final void success() {
        UpdateEvent.postRefresh();
        UpdateEvent.postUpdate();
        UpdateEvent.postChange();
        App.execute(new BackgroundTaskRunnable(this.sites, this.extras, 26));
    }
}
