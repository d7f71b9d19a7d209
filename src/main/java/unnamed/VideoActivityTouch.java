/*
 * Forwards touch events to the VideoActivity handler for the video surface or for the controls,
 * passing the captured activity with the view and event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * kind 0 uses VideoActivity.onVideoTouch; any other value uses VideoActivity.onControlTouch.
 */
public final class VideoActivityTouch implements View.OnTouchListener {

    public final int kind;
    public final VideoActivity activity;

    public VideoActivityTouch(VideoActivity videoActivity, int kind) {
        this.kind = kind;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged; true consumes the event, so the view's own
        // onTouchEvent is not called for it.
        switch (this.kind) {
            case 0:
                return VideoActivity.onVideoTouch(this.activity, view, motionEvent);
            default:
                return VideoActivity.onControlTouch(this.activity, view, motionEvent);
        }
    }
}
