package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

// Runs a LegacyPlayerControlView callback or hides the view, chosen by mode
public final class MediaControlTask implements Runnable {

    public final int mode;
    public final LegacyPlayerControlView view;

    public MediaControlTask(LegacyPlayerControlView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            // Any mode other than 0 hides the view instead of running the callback.
            case 0 -> LegacyPlayerControlView.a(view);
            default -> view.hide();
        }
    }
}
