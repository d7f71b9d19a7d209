/*
 * Runnable that holds an activity and a text from construction so one text update can be posted
 * and run later. Kind 0 passes the text to onSubtitleText, and every other kind passes it to
 * onLinkText.
 */
package unnamed;

import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class VideoActivityTask implements Runnable {
    public final int kind;
    public final VideoActivity activity;
    public final String text;

    public VideoActivityTask(VideoActivity videoActivity, String text, int kind) {
        this.kind = kind;
        this.activity = videoActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Every kind except 0 goes to onLinkText.
        switch (this.kind) {
            case 0:
                VideoActivity.onSubtitleText(this.activity, this.text);
                return;
            default:
                VideoActivity.onLinkText(this.activity, this.text);
                return;
        }
    }
}
