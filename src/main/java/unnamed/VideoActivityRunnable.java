package unnamed;

import android.widget.ImageView;

import com.rensanix.android.tv.ui.activity.VideoActivity;

/**
 * Defers one of two VideoActivity calls on the same text and image view; mode 0 picks loadPic and any
 * other value picks loadArtwork.
 */
public final class VideoActivityRunnable implements Runnable {
    public final int mode;
    public final VideoActivity activity;
    public final String text;
    public final ImageView view;

    public VideoActivityRunnable(VideoActivity videoActivity, String text, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = videoActivity;
        this.text = text;
        this.view = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VideoActivity.loadPic(this.activity, this.text, this.view);
                return;
            default:
                VideoActivity.loadArtwork(this.activity, this.text, this.view);
                return;
        }
    }
}
