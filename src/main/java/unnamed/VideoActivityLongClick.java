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

    public VideoActivityLongClick(VideoActivity videoActivity, int i) {
        this.kind = i;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The return value tells the framework whether the long click was consumed.
        VideoActivity videoActivity = this.activity;
        switch (this.kind) {
            case 0:
                return VideoActivity.onSpeedLongClick(videoActivity, view);
            case 1:
                return VideoActivity.onScaleLongClick(videoActivity, view);
            case 2:
                return VideoActivity.onOpeningLongClick(videoActivity, view);
            case 3:
                return VideoActivity.onEndingLongClick(videoActivity, view);
            case 4:
                return VideoActivity.onLinkLongClick(videoActivity, view);
            case 5:
                return VideoActivity.onNextLongClick(videoActivity, view);
            case 6:
                return VideoActivity.onPrevLongClick(videoActivity, view);
            default:
                return VideoActivity.onNameLongClick(videoActivity, view);
        }
    }
}
