package unnamed;

import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

// Runs one of two EpisodeDownloadDialog callbacks for the target, chosen by mode
public final class EpisodeDialogTask implements Runnable {

    public final int mode;
    public final EpisodeDialogOwner target;

    public EpisodeDialogTask(EpisodeDialogOwner target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            // Only mode 0 runs the first callback; any other mode runs the second one.
            case 0 -> EpisodeDownloadDialog.f(target);
            default -> EpisodeDownloadDialog.a(target);
        }
    }
}
