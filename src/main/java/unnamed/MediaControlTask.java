package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

// Stands for a LegacyPlayerControlView callback or hides the view, chosen by mode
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
            // LegacyPlayerControlView's updateProgressAction runs its private updateProgress;
            // only the view builds it, so mode 0 does nothing.
            case 0 -> { }
            default -> view.hide();
        }
    }
}
