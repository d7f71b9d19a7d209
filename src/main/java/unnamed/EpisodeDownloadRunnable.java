package unnamed;

import com.rensanix.android.tv.ui.dialog.EpisodeDownloadDialog;

/**
 * Runs one of two dialog actions on the same state object; kind 0 starts a download, any other
 * kind shows a toast that it is queued.
 */
public final class EpisodeDownloadRunnable implements Runnable {
  public final int kind;
  public final EpisodeDownloadDialog dialog;
  public final Episode state;

  public EpisodeDownloadRunnable(EpisodeDownloadDialog dialog, Episode state, int kind) {
    this.kind = kind;
    this.dialog = dialog;
    this.state = state;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        EpisodeDownloadDialog.startEpisodeDownloadFromPlayback(dialog, state);
        return;
      default:
        EpisodeDownloadDialog.showEpisodeQueued(dialog, state);
    }
  }
}
