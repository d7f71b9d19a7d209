package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * kind picks the VideoActivity long-click handler; any value other than 0 to 6 goes to the last
 * branch.
 */
public final class VideoActivityLongClick implements View.OnLongClickListener {

    public final int kind;
    public final VideoActivity activity;

    public VideoActivityLongClick(VideoActivity videoActivity, int kind) {
        this.kind = kind;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The return value tells the framework whether the long click was consumed.
        switch (this.kind) {
            case 0:
                return VideoActivity.h(this.activity, view);
            case 1:
                return VideoActivity.k(this.activity, view);
            case 2:
                return VideoActivity.e(this.activity, view);
            case 3:
                return VideoActivity.g0(this.activity, view);
            case 4:
                return VideoActivity.I0(this.activity, view);
            case 5:
                return VideoActivity.m(this.activity, view);
            case 6:
                return VideoActivity.v0(this.activity, view);
            default:
                return VideoActivity.D(this.activity, view);
        }
    }
}
