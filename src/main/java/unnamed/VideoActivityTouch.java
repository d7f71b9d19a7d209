package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * kind 0 uses VideoActivity.onVideoTouch; any other value uses c0.
 */
public final class VideoActivityTouch implements View.OnTouchListener {

    public final int kind;
    public final VideoActivity activity;

    public VideoActivityTouch(VideoActivity videoActivity, int i) {
        this.kind = i;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        VideoActivity videoActivity = this.activity;
        switch (i) {
            case 0:
                return VideoActivity.onVideoTouch(videoActivity, view, motionEvent);
            default:
                return VideoActivity.onControlTouch(videoActivity, view, motionEvent);
        }
    }
}
