/*
 * Forwards LiveData changes to one of three static LiveActivity handlers, selected by the final
 * type and given the activity captured at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.ui.activity.LiveActivity;

public final class LiveActivityObserver implements Observer {
    public final int type;
    public final LiveActivity activity;

    public LiveActivityObserver(LiveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to the type the handler expects, so wrong data for a given type throws
        // ClassCastException; types other than 0 and 1 go to onChannel.
        switch (this.type) {
            case 0:
                LiveActivity.onLiveState(this.activity, (LiveState) obj);
                return;
            case 1:
                LiveActivity.onLiveSource(this.activity, (LiveSource) obj);
                return;
            default:
                LiveActivity.onChannel(this.activity, (ChannelItem) obj);
                return;
        }
    }
}
