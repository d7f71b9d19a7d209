package unnamed;

import com.rensanix.android.tv.manager.DownloadQueueManager;

/**
 * Reads the active download count and the queued download count from the shared queue manager.
 */
public class DownloadStatusLogger {

    public static void logDownloadStatus() {
        // getInstance is called twice, so the two counts may come from different moments.
        int activeDownloads = DownloadQueueManager.getInstance().getActiveDownloads();
        int queueSize = DownloadQueueManager.getInstance().getQueueSize();

        // the status text is built but not used any further
        String.format("活跃下载: %d，队列等待: %d", activeDownloads, queueSize);
    }
}
