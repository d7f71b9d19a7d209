/*
 * Offers one static entry point per DownloadManager.Listener event, each taking the listener and
 * manager plus that event's data. Every method body is empty, so calling any of them has no effect
 * and the listener is not invoked; all arguments, including a null finalException, go unread.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

public final class DownloadListenerNotifier {

  public static void notifyDownloadChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager, Download download, @Nullable Exception finalException) {}

  public static void notifyDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {}

  public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {}

  public static void notifyDownloadsPausedChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {}

  public static void notifyIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {}

  /**
   * notMetRequirements arrives as a plain int beside the Requirements object and, like the rest,
   * is not read here.
   */
  public static void notifyRequirementsStateChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {}

  public static void notifyWaitingForRequirementsChanged(
      DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {}
}
