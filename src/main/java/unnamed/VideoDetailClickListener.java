package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * One click listener shared by several VideoActivity buttons; index picks the handler.
 */
public final class VideoDetailClickListener
implements View.OnClickListener {
    // Selects which VideoActivity handler onClick() calls.
    public final int index;
    /**
     * The handlers are static and get this activity passed in. The listener keeps it for as long
     * as it lives.
     */
    public final VideoActivity activity;

    public VideoDetailClickListener(VideoActivity videoActivity, int index) {
        this.index = index;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        // A switch picks by value, not case order, so the default listed first still only catches
        // indexes other than 0 to 3. The indexes map to 0 info, 1 next, 2 prev and 3 description.
        switch (this.index) {
            // Any index other than 0 to 3 lands here and runs the keep handler, so an unknown id
            // never throws.
            default: {
                VideoActivity.onKeepClick(this.activity, view);
                return;
            }
            case 3: {
                VideoActivity.onDescClick(this.activity, view);
                return;
            }
            case 2: {
                VideoActivity.onPrevClick(this.activity, view);
                return;
            }
            case 1: {
                VideoActivity.onNextClick(this.activity, view);
                return;
            }
            case 0: {
                VideoActivity.onInfoClick(this.activity, view);
                return;
            }
        }
    }
}
