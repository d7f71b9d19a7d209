package com.rensanix.android.tv.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.service.DownloadProgressService;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DownloadRecord;
import unnamed.LongFunctionAdapter;
import unnamed.MediaExtractorFactory;

public class DownloadQueueManager {
    private static final String TAG = "DownloadQueueManager";
    private static final int MAX_CONCURRENT_DOWNLOADS = 2;
    private static final int CORE_POOL_SIZE = MAX_CONCURRENT_DOWNLOADS;
    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past the core size, so the
     * maximum of 4 is never reached; the core size of 2 bounds the worker threads.
     */
    private static final int MAXIMUM_POOL_SIZE = MAX_CONCURRENT_DOWNLOADS * 2;
    private static final long KEEP_ALIVE_TIME = 60L;

    private static DownloadQueueManager instance;
    private BlockingQueue<Runnable> downloadQueue;
    private ThreadPoolExecutor downloadExecutor;
    private AtomicInteger activeDownloads;
    private DownloadManager downloadManager;
    // The record of the newest task submitted for each title and episode: an older task still
    // pending for the same record stops instead of running beside it.
    private Map<String, DownloadRecord> taskRecords = new ConcurrentHashMap<>();

    private DownloadQueueManager() {
        downloadQueue = new LinkedBlockingQueue<>();
        downloadExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                downloadQueue
        );
        activeDownloads = new AtomicInteger(0);
        downloadManager = DownloadManager.getInstance();
    }

    public static synchronized DownloadQueueManager getInstance() {
        if (instance == null) {
            instance = new DownloadQueueManager();
        }
        return instance;
    }

    public void addToQueue(String title, String episode, String vodPic, String seriesId) {
        String fileName = generateFileName(title, episode);
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The path is the public Downloads folder plus the separator plus the generated file name.
        String filePath = MediaExtractorFactory.appendAndBuild(LongFunctionAdapter.builderOf(downloadPath), File.separator, fileName);

        DownloadRecord record = new DownloadRecord(
                title,
                episode,
                filePath,
                0,
                System.currentTimeMillis(),
                vodPic,
                seriesId,
                DownloadRecord.STATUS_QUEUED
        );
        record.setProgress(0);
        // A placeholder size between 100 MB and 1 GB, picked at random. It is replaced by the real
        // length once the file exists.
        record.setFileSize(generateEstimatedFileSize());

        taskRecords.put(taskKey(record), record);
        downloadManager.addDownloadRecord(record);

        DownloadTask task = new DownloadTask(record);
        downloadExecutor.submit(task);

        // 启动或更新进度服务
        checkAndStartProgressService();
    }

    private String generateFileName(String title, String episode) {
        // Every character other than ASCII letters, digits and CJK ideographs becomes "_", so
        // different titles can map to the same file name.
        String cleanTitle = title.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "_");
        String cleanEpisode = episode.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "_");
        // An empty episode or "全集" produces a file name with no episode suffix.
        if (!cleanEpisode.isEmpty() && !cleanEpisode.equals("全集")) {
            return cleanTitle + "_" + cleanEpisode + ".mp4";
        } else {
            return MediaExtractorFactory.concat(cleanTitle, ".mp4");
        }
    }

    private long generateEstimatedFileSize() {
        long minSize = 100 * 1024 * 1024;
        long maxSize = 1024L * 1024 * 1024;
        return minSize + (long)(Math.random() * (maxSize - minSize));
    }

    public class DownloadTask implements Runnable {
        private DownloadRecord record;

        public DownloadTask(DownloadRecord record) {
            this.record = record;
        }

        @Override
        public void run() {
            // 只有真正占用了下载名额才释放
            boolean started = false;
            try {
                // Tasks poll every second for a free slot, and return if their record is removed
                // meanwhile. Pool threads are held while waiting.
                while (DownloadQueueManager.getActiveCounter(DownloadQueueManager.this).get() >= MAX_CONCURRENT_DOWNLOADS) {
                    try {
                        Thread.sleep(1000);
                        if (!recordExists(DownloadQueueManager.this, record)) {
                            return;
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }

                // A task that was paused while it waited in the queue stays paused, and one that a
                // newer task for its record replaced stops. The read of the stored status and the
                // write of the new one are one step under the record lock, so a pause that lands
                // meanwhile is not overwritten.
                synchronized (getDownloadManager(DownloadQueueManager.this)) {
                    DownloadRecord current = getCurrentRecord(record);
                    if ((current != null && current.getDownloadStatus() == DownloadRecord.STATUS_PAUSED) || !isNewestTask(record)) {
                        return;
                    }

                    // The check and the increment are separate steps, so two tasks can both pass the
                    // check; with a core pool of 2 and an unbounded queue, only two tasks run at once.
                    getActiveCounter(DownloadQueueManager.this).incrementAndGet();
                    started = true;

                    record.setDownloadStatus(DownloadRecord.STATUS_DOWNLOADING);
                    getDownloadManager(DownloadQueueManager.this).addDownloadRecord(record);
                }

                DownloadQueueManager.runSimulatedDownload(DownloadQueueManager.this, record);

            } finally {
                // The counter is released only when this task actually took a slot, so an early
                // return while waiting leaves it balanced.
                if (started) {
                    getActiveCounter(DownloadQueueManager.this).decrementAndGet();
                }
            }
        }
    }

    public static AtomicInteger getActiveCounter(DownloadQueueManager manager) {
        return manager.activeDownloads;
    }

    public static DownloadManager getDownloadManager(DownloadQueueManager manager) {
        return manager.downloadManager;
    }

    private boolean isRecordStillExists(DownloadRecord record) {
        List<DownloadRecord> allRecords = downloadManager.getDownloadRecords();
        for (DownloadRecord r : allRecords) {
            if (r.getTitle().equals(record.getTitle()) &&
                    r.getEpisode().equals(record.getEpisode())) {
                return true;
            }
        }
        return false;
    }

    public static boolean recordExists(DownloadQueueManager manager, DownloadRecord record) {
        return manager.isRecordStillExists(record);
    }

    private void simulateDownload(DownloadRecord record) {
        final int totalSteps = 10;
        final long stepDuration = 2000;

        // The loop runs steps 0 through 10 inclusive, which is 11 saves. With a 2 s sleep after
        // each, that is about 22 s; progress rises by 10 each step.
        for (int step = 0; step <= totalSteps; step++) {
            try {
                // The check of the stored record and the write of the progress are one step under
                // the record lock, so a pause is never overwritten.
                synchronized (downloadManager) {
                    if (!isRecordStillExists(record)) {
                        return;
                    }

                    // 已暂停（状态为2）时停止
                    DownloadRecord currentRecord = getCurrentRecord(record);
                    // Pausing, and a newer task for the record, are seen only here, so they take
                    // effect on the next step.
                    if ((currentRecord != null && currentRecord.getDownloadStatus() == DownloadRecord.STATUS_PAUSED) || !isNewestTask(record)) {
                        return;
                    }

                    int progress = (step * 100) / totalSteps;
                    record.setProgress(progress);

                    if (progress >= 100) {
                        record.setDownloadStatus(DownloadRecord.STATUS_COMPLETED);
                    } else {
                        record.setDownloadStatus(DownloadRecord.STATUS_DOWNLOADING);
                    }

                    downloadManager.addDownloadRecord(record);
                }
                Thread.sleep(stepDuration);

            } catch (InterruptedException e) {
                // An interrupt, such as one from DownloadTaskInfo.cancel or shutdownNow, saves the
                // failed status 3.
                record.setDownloadStatus(DownloadRecord.STATUS_FAILED);
                downloadManager.addDownloadRecord(record);
                break;
            } catch (Exception e) {
                record.setDownloadStatus(DownloadRecord.STATUS_FAILED);
                downloadManager.addDownloadRecord(record);
                break;
            }
        }
    }

    public static void runSimulatedDownload(DownloadQueueManager manager, DownloadRecord record) {
        manager.simulateDownload(record);
    }

    private boolean isNewestTask(DownloadRecord record) {
        return taskRecords.get(taskKey(record)) == record;
    }

    private static String taskKey(DownloadRecord record) {
        return record.getTitle() + "_" + record.getEpisode();
    }

    private DownloadRecord getCurrentRecord(DownloadRecord record) {
        List<DownloadRecord> allRecords = downloadManager.getDownloadRecords();
        for (DownloadRecord r : allRecords) {
            if (r.getTitle().equals(record.getTitle()) &&
                    r.getEpisode().equals(record.getEpisode())) {
                return r;
            }
        }
        return null;
    }

    /**
     * 检查并启动进度服务
     */
    private void checkAndStartProgressService() {
        if (hasActiveOrQueuedDownloads()) {
            Context context = App.get();
            Intent serviceIntent = new Intent(context, DownloadProgressService.class);
            context.startService(serviceIntent);
        }
    }

    /**
     * 检查是否有活跃或排队中的下载
     */
    private boolean hasActiveOrQueuedDownloads() {
        // The queue holds tasks not yet taken by a thread. A task handed straight to a new thread,
        // or running but still waiting for a slot, is in neither: its record is still queued (4).
        return activeDownloads.get() > 0 || downloadQueue.size() > 0 || !downloadManager.getDownloadRecordsByStatus(DownloadRecord.STATUS_QUEUED).isEmpty();
    }

    public int getQueueSize() {
        return downloadQueue.size();
    }

    public int getActiveDownloads() {
        return activeDownloads.get();
    }

    public void pauseAllDownloads() {
        // Both reads and their writes are one step under the record lock, so a task that starts
        // meanwhile is in one of the two lists.
        synchronized (downloadManager) {
            List<DownloadRecord> downloadingRecords = downloadManager.getDownloadRecordsByStatus(DownloadRecord.STATUS_DOWNLOADING);
            for (DownloadRecord record : downloadingRecords) {
                // Queued tasks already in the executor stay there; they stop once they read the paused
                // status.
                record.setDownloadStatus(DownloadRecord.STATUS_PAUSED);
                downloadManager.addDownloadRecord(record);
            }

            List<DownloadRecord> waitingRecords = downloadManager.getDownloadRecordsByStatus(DownloadRecord.STATUS_QUEUED);
            for (DownloadRecord record : waitingRecords) {
                record.setDownloadStatus(DownloadRecord.STATUS_PAUSED);
                downloadManager.addDownloadRecord(record);
            }
        }
    }

    public void resumeAllDownloads() {
        List<DownloadRecord> pausedRecords = downloadManager.getDownloadRecordsByStatus(DownloadRecord.STATUS_PAUSED);
        for (DownloadRecord record : pausedRecords) {
            // A new task is submitted for each paused record; a task still pending for the same
            // record stops once it sees the newer one, which is named before the status changes.
            taskRecords.put(taskKey(record), record);
            record.setDownloadStatus(DownloadRecord.STATUS_QUEUED);
            downloadManager.addDownloadRecord(record);
            DownloadTask task = new DownloadTask(record);
            downloadExecutor.submit(task);
        }

        // 重新检查是否需要启动进度服务
        checkAndStartProgressService();
    }

    public void clearQueue() {
        // This removes pending tasks only; running tasks and stored records are left as they are.
        downloadQueue.clear();
    }

    public void shutdown() {
        if (downloadExecutor != null) {
            downloadExecutor.shutdown();
            try {
                if (!downloadExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    downloadExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                downloadExecutor.shutdownNow();
            }
        }
    }
}
