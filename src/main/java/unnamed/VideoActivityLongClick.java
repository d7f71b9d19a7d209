/*
 * Routes a long click on one of VideoActivity's player controls to the matching static handler,
 * chosen by a kind fixed at construction, and returns that handler's result.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class VideoActivityLongClick implements View.OnLongClickListener {

    public final int kind;
    public final VideoActivity activity;

    public VideoActivityLongClick(VideoActivity videoActivity, int kind) {
        this.kind = kind;
        this.activity = videoActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 to 6 map to speed, scale, opening, ending, link, next and previous, and any
        // other value falls to the name handler. Returning true tells Android the long click was
        // consumed.
        switch (this.kind) {
            case 0:
                return VideoActivity.onSpeedLongClick(this.activity, view);
            case 1:
                return VideoActivity.onScaleLongClick(this.activity, view);
            case 2:
                return VideoActivity.onOpeningLongClick(this.activity, view);
            case 3:
                return VideoActivity.onEndingLongClick(this.activity, view);
            case 4:
                return VideoActivity.onLinkLongClick(this.activity, view);
            case 5:
                return VideoActivity.onNextLongClick(this.activity, view);
            case 6:
                return VideoActivity.onPrevLongClick(this.activity, view);
            default:
                return VideoActivity.onNameLongClick(this.activity, view);
        }
    }
}
