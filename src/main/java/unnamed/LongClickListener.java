/*
 * Routes long clicks on a LiveActivity's views to one of three static handlers chosen by kind. The
 * handler's result is returned as whether the long click was consumed.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.LiveActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final LiveActivity activity;

    public final int kind;

    public LongClickListener(LiveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Values other than 0 and 1 all reach onPlayLongClick.
        switch (kind) {
            case 0:
                return LiveActivity.onNameLongClick(activity, view);
            case 1:
                return LiveActivity.onLineLongClick(activity, view);
            default:
                return LiveActivity.onPlayLongClick(activity, view);
        }
    }
}
