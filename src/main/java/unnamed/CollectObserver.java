/*
 * LiveData observer that hands each CategoryResult to one of two static handlers of a
 * CollectActivity, chosen by mode.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.ui.activity.CollectActivity;

public final class CollectObserver implements Observer {
    public final int mode;
    public final CollectActivity activity;

    public CollectObserver(CollectActivity collectActivity, int mode) {
        this.mode = mode;
        this.activity = collectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Zero goes to onResult and any other value goes to onMoreResult; a payload that is not a
        // CategoryResult throws ClassCastException.
        if (this.mode != 0) {
            CollectActivity.onMoreResult(this.activity, (CategoryResult) obj);
        } else {
            CollectActivity.onResult(this.activity, (CategoryResult) obj);
        }
    }
}
