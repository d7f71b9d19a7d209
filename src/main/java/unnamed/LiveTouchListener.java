package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.rensanix.android.tv.ui.activity.LiveActivity;

public final class LiveTouchListener implements View.OnTouchListener {
    public final int kind;
    public final LiveActivity activity;

    public LiveTouchListener(LiveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent m) {
        switch (this.kind) {
            case 0:
                return LiveActivity.onChannelTouch(this.activity, v, m);
            case 1:
                return LiveActivity.onGroupTouch(this.activity, v, m);
            default:
                return LiveActivity.onVideoTouch(this.activity, v, m);
        }
    }
}
