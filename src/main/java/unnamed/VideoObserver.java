/*
 * LiveData observer that sends each update to one of four static VideoActivity handlers, chosen by
 * mode.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class VideoObserver implements Observer {
    public final int mode;
    public final VideoActivity activity;

    public VideoObserver(VideoActivity videoActivity, int mode) {
        this.mode = mode;
        this.activity = videoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Modes 0 to 2 expect a CategoryResult for the result, play and search handlers, and any
        // other mode expects a VideoEvent; a payload of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                VideoActivity.onResult(this.activity, (CategoryResult) obj);
                return;
            case 1:
                VideoActivity.onPlayResult(this.activity, (CategoryResult) obj);
                return;
            case 2:
                VideoActivity.onSearchResult(this.activity, (CategoryResult) obj);
                return;
            default:
                VideoActivity.onVideoEvent(this.activity, (VideoEvent) obj);
                return;
        }
    }
}
