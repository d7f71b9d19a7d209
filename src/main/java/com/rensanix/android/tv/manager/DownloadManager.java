/*
 * Keeps the app's download records as one JSON list in private shared preferences, and tracks the
 * threads of running downloads in memory. Each read of the list also drops records whose file is
 * gone, unless they are still downloading, queued or paused, then returns the rest newest first.
 * Records are matched by title plus episode, so writing a record replaces the stored one with the
 * same pair. Grouping builds series from the records and reuses cached series objects between
 * calls. Cancelling looks up the registered task by the same pair, interrupts it, marks the record
 * cancelled, clears its notification and deletes its files.
 */
package com.rensanix.android.tv.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.rensanix.android.tv.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ClearDoneRunnable;
import unnamed.ConfigCallback;
import unnamed.DownloadRecord;
import unnamed.DownloadSeries;
import unnamed.EpisodeMatchPredicate;
import unnamed.ImageCacheManager;
import unnamed.JavaApiHelper;
import unnamed.MultiCallbackAdapter;
import unnamed.TaskRunnable;

public class DownloadManager {
    private static final String KEY_RECORDS = "records";
    private static final String PREF_NAME = "download_records";
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DownloadManager instance;
    // 维护系列缓存，用于保持 DownloadSeries 实例稳定性
    private Map<String, DownloadSeries> seriesCache = new HashMap<>();
    // 维护活跃的下载任务
    private Map<String, DownloadTaskInfo> activeDownloads = new ConcurrentHashMap<>();
    private Gson gson;
    /**
     * All stored records live under KEY_RECORDS in this one file; every method re-reads and
     * rewrites the whole list rather than keeping a copy in memory.
     */
    private SharedPreferences prefs;

    /**
     * App.get() must already return a context when the first instance is created.
     */
    private DownloadManager() {
        prefs = App.get().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Synchronized so that two threads asking at once cannot build two instances with separate
     * series caches and task maps.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    // 添加下载记录（如果相同记录已存在，则替换）
    // Synchronized like the other reads and writes of the list: download threads and the UI each
    // read the whole stored list and write it back, and would otherwise drop each other's changes.
    public synchronized void addDownloadRecord(DownloadRecord record) {
        // Reading through getDownloadRecords may already prune missing-file records and save the
        // list before the new record is merged in.
        List<DownloadRecord> records = getDownloadRecords();

        // 检查是否已存在相同的标题和集数
        for (int i = 0; i < records.size(); i++) {
            DownloadRecord existing = records.get(i);
            // Stored records must have non-null title and episode, or equals throws here.
            if (existing.getTitle().equals(record.getTitle())
                    && existing.getEpisode().equals(record.getEpisode())) {
                // 更新现有记录（可能是状态从下载中变为已完成）
                records.set(i, record);
                saveRecords(records);
                return;
            }
        }

        // 添加新记录
        records.add(record);
        saveRecords(records);
    }

    // 添加下载记录并缓存图片
    public void addDownloadRecordWithImageCache(
            final DownloadRecord record) {
        // The record is stored straight away; the cached image path is written back later only if
        // a picture URL is present.
        if (record.getVodPic() != null && !record.getVodPic().isEmpty()) {
            // 在后台线程中缓存图片，完成后回写缓存路径
            ImageCacheManager imageCacheManager = ImageCacheManager.getInstance();
            String vodPic = record.getVodPic();
            String title = record.getTitle();
            // The callback holds this manager and the record, so the cache path can be written
            // back to the stored list through applyCachedImage.
            ConfigCallback callback = new ConfigCallback(this, record, 15);
            new Thread(new TaskRunnable(2, imageCacheManager, vodPic, title, callback)).start();
        }

        // 添加记录
        addDownloadRecord(record);
    }

    // 更新下载记录（替换已有的相同记录）
    public synchronized void updateDownloadRecord(DownloadRecord updatedRecord) {
        // Does nothing when no stored record has the same title and episode, so it never adds a
        // record.
        List<DownloadRecord> records = getDownloadRecords();

        for (int i = 0; i < records.size(); i++) {
            DownloadRecord existing = records.get(i);
            if (existing.getTitle().equals(updatedRecord.getTitle())
                    && existing.getEpisode().equals(updatedRecord.getEpisode())) {
                // 直接用新记录替换旧记录
                records.set(i, updatedRecord);
                saveRecords(records);
                break;
            }
        }
    }

    // 移除下载记录（通过相同字段匹配）
    public synchronized void removeDownloadRecord(DownloadRecord record) {
        List<DownloadRecord> records = getDownloadRecords();
        // Every stored entry matching the given record is removed, not just the first one.
        JavaApiHelper.removeAllMatching(records, new EpisodeMatchPredicate(record, 0));
        saveRecords(records);
    }

    // 获取所有下载记录（会自动清理文件不存在的记录）
    public synchronized List<DownloadRecord> getDownloadRecords() {
        // With nothing stored yet, "[]" parses to an empty list.
        String json = prefs.getString(KEY_RECORDS, "[]");
        Type type = new TypeToken<List<DownloadRecord>>() {
        }.getType();
        List<DownloadRecord> records = gson.fromJson(json, type);
        // Gson can return null for stored text that is not a JSON array, so this falls back to an
        // empty list.
        if (records == null) records = new ArrayList<>();

        List<DownloadRecord> validRecords = new ArrayList<>();

        // 清理完整性检查：移除文件不存在且不在下载中的记录
        for (DownloadRecord record : records) {
            // A missing file drops the record unless it is still to be downloaded (downloading,
            // queued or paused): those have not written their file yet.
            File file = new File(record.getFilePath());
            // File sizes refreshed here change only the returned copies; they reach storage only
            // when the pruning below also triggers a save.
            if (file.exists()) {
                // 更新文件大小
                record.setFileSize(file.length());
                validRecords.add(record);
            } else {
                // 文件不存在，检查是否是下载中的任务
                // 如果是下载中的任务，保留记录
                if (record.isDownloading() || record.isQueued() || record.getDownloadStatus() == DownloadRecord.STATUS_PAUSED) {
                    validRecords.add(record);
                }
            }
        }

        // 如果清理过，保存更新后的记录
        if (validRecords.size() != records.size()) {
            // Saves only when something was dropped, so a plain read costs no write.
            saveRecords(validRecords);
        }

        // 按时间降序排序（最新的在前）
        Collections.sort(validRecords, new Comparator<DownloadRecord>() {
            @Override
            public int compare(DownloadRecord r1, DownloadRecord r2) {
                // Newest first; Collections.sort is stable, so equal times keep their stored
                // order.
                return Long.compare(r2.getDownloadTime(), r1.getDownloadTime());
            }
        });

        return validRecords;
    }

    // 获取下载记录（按系列分组）
    public List<DownloadSeries> getDownloadSeries() {
        List<DownloadRecord> records = getDownloadRecords();
        Map<String, DownloadSeries> seriesMap = new HashMap<>();

        // 按标题（视频标题）分组
        for (DownloadRecord record : records) {
            // Grouping prefers the title and falls back to the series id, while the id given to a
            // new series below prefers the series id. A record with title "X" and seriesId "s1" is
            // therefore grouped under "X" but gets id "s1".
            String seriesKey = record.getTitle();

            // 如果没有标题，回退到使用seriesId
            if (seriesKey == null || seriesKey.isEmpty()) {
                seriesKey = record.getSeriesId();
            }

            // 检查是否已存在该系列
            DownloadSeries series = seriesMap.get(seriesKey);
            if (series == null) {
                // 先尝试从缓存中获取
                series = seriesCache.get(seriesKey);
                // Reusing the cached instance keeps object identity across calls, so a holder of a
                // series sees its episodes refilled; its picture and cached image path stay as
                // first set.
                if (series == null) {
                    // 确定系列ID（优先使用seriesId，否则用标题）
                    String seriesId = record.getSeriesId();
                    // Falls back to the title when the record carries no series id.
                    if (seriesId == null || seriesId.isEmpty()) {
                        seriesId = record.getTitle();
                    }

                    // 创建新系列
                    series = new DownloadSeries(
                            seriesId,
                            record.getTitle(),
                            record.getVodPic()
                    );
                    // 设置缓存图片路径
                    if (record.getCachedImagePath() != null
                            && !record.getCachedImagePath().isEmpty()) {
                        series.setCachedImagePath(record.getCachedImagePath());
                    }
                } else {
                    // 系列已存在于缓存中，清空剧集列表准备重新添加
                    series.getEpisodes().clear();
                }
                // Putting the series into the map here ensures later records with the same key
                // skip the cache lookup and do not clear the episodes already added.
                seriesMap.put(seriesKey, series);
            }

            // 添加剧集到系列
            series.addEpisode(record);
        }

        // 更新缓存
        seriesCache.clear();
        // Series with no records left are dropped from the cache, so a later call starts them
        // fresh.
        seriesCache.putAll(seriesMap);

        // 转换为列表并排序（按最新下载时间降序）
        List<DownloadSeries> seriesList = new ArrayList<>(seriesMap.values());
        Collections.sort(seriesList, new Comparator<DownloadSeries>() {
            @Override
            public int compare(DownloadSeries s1, DownloadSeries s2) {
                // Descending by the series' sort time, so the most recently active series comes
                // first.
                return Long.compare(s2.getSortTime(), s1.getSortTime());
            }
        });

        return seriesList;
    }

    // 根据下载状态获取文件夹列表
    public List<DownloadSeries> getDownloadSeriesByStatus(int status) {
        List<DownloadSeries> allSeries = getDownloadSeries();
        List<DownloadSeries> filteredSeries = new ArrayList<>();


        for (DownloadSeries series : allSeries) {
            // Downloading and queued select series with at least one such episode, so a series can
            // appear under both. Completed needs every episode completed.
            if (status == DownloadRecord.STATUS_DOWNLOADING) {
                // 下载中：显示包含下载中任务的文件夹
                if (series.hasDownloading()) {
                    filteredSeries.add(series);
                }
            } else if (status == DownloadRecord.STATUS_QUEUED) {
                // 等待中：显示包含等待中任务的文件夹（状态为4）
                if (series.hasQueued()) {
                    filteredSeries.add(series);
                }
            } else if (status == DownloadRecord.STATUS_COMPLETED) {
                // 已完成：显示所有剧集都已完成的文件夹（状态为1）
                if (series.isAllCompleted()) {
                    filteredSeries.add(series);
                }
            } else {
                // 其他状态：显示系列状态等于指定状态的文件夹
                if (series.getSeriesStatus() == status) {
                    filteredSeries.add(series);
                }
            }
        }

        return filteredSeries;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the next read already sees the new list.
     */
    private void saveRecords(List<DownloadRecord> records) {
        String json = gson.toJson(records);
        prefs.edit().putString(KEY_RECORDS, json).apply();
    }

    // 清空所有记录
    public void clearAllRecords() {
        // Replaces the stored list with an empty one; files on disk are left in place.
        saveRecords(new ArrayList<>());
    }

    // 按状态获取下载记录
    public List<DownloadRecord> getDownloadRecordsByStatus(int status) {
        // Exact match on the record status; records pruned by the read never appear.
        List<DownloadRecord> records = getDownloadRecords();
        List<DownloadRecord> filtered = new ArrayList<>();

        for (DownloadRecord record : records) {
            if (record.getDownloadStatus() == status) {
                filtered.add(record);
            }
        }

        return filtered;
    }
    
    // 获取下载中的记录数量
    public int getDownloadingCount() {
        // Each of these counters does a full read, which may also prune and save the list.
        List<DownloadRecord> records = getDownloadRecords();
        int count = 0;

        for (DownloadRecord record : records) {
            if (record.isDownloading()) {
                count++;
            }
        }

        return count;
    }

    // 获取下载中的系列列表
    public List<DownloadSeries> getDownloadingSeries() {
        // Same test as the downloading branch of getDownloadSeriesByStatus.
        List<DownloadSeries> allSeries = getDownloadSeries();
        List<DownloadSeries> downloadingSeries = new ArrayList<>();

        for (DownloadSeries series : allSeries) {
            if (series.hasDownloading()) {
                downloadingSeries.add(series);
            }
        }

        return downloadingSeries;
    }

    // 获取已完成的下载数量
    public int getCompletedCount() {
        List<DownloadRecord> records = getDownloadRecords();
        int count = 0;

        for (DownloadRecord record : records) {
            if (record.isCompleted()) {
                count++;
            }
        }

        return count;
    }

    // 获取所有下载记录的总大小（字节）
    public long getTotalDownloadSize() {
        List<DownloadRecord> records = getDownloadRecords();
        long totalSize = 0;

        for (DownloadRecord record : records) {
            // 优先使用记录中的文件大小，这比检查文件更高效
            long recordSize = record.getFileSize();
            // Only records with no known size or that are completed have their file checked, and
            // the stored size is only ever raised, never lowered.
            if (recordSize <= 0 || record.isCompleted()) {
                // 文件存在时，检查实际大小并更新
                String filePath = record.getFilePath();
                if (filePath != null && !filePath.isEmpty()) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        long actualSize = file.length();
                        // 如果实际大小大于记录大小，更新记录
                        if (actualSize > recordSize) {
                            record.setFileSize(actualSize);
                            // Each raise rewrites the whole stored list through
                            // updateDownloadRecord.
                            updateDownloadRecord(record);
                            recordSize = actualSize;
                        }
                    }
                }
            }

            totalSize += recordSize;
        }

        return totalSize;
    }

    // 获取格式化后的总大小（MB, GB等）
    public String getFormattedTotalDownloadSize() {
        long totalSize = getTotalDownloadSize();
        // Zero or a negative total is shown as "0 B" without going through the unit loop.
        if (totalSize <= 0) return "0 B";

        String[] units = new String[]{"B", "KB", "MB", "GB"};
        int unitIndex = 0;
        float size = totalSize;

        // Divides by 1024 until below 1024 or at GB. For example, 1536 bytes becomes "1.5 KB", and
        // 3 TB stays in GB as "3072.0 GB".
        while (size >= 1024 && unitIndex < units.length - 1) {
            size /= 1024;
            unitIndex++;
        }

        // Uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %s", size, units[unitIndex]);
    }

    // 手动扫描下载目录中的视频文件
    public List<DownloadRecord> scanDownloadDirectory() {
        // Lists only the top level of the public Downloads folder; the records are returned but
        // not stored.
        List<DownloadRecord> newRecords = new ArrayList<>();
        String downloadDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File dir = new File(downloadDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return newRecords;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return newRecords;
        }

        for (File file : files) {
            // 只处理视频文件
            if (file.isFile() && isVideoFile(file.getName())) {
                // 尝试从文件名解析标题和集数
                String fileName = file.getName();
                // isVideoFile has already required an extension, so lastIndexOf('.') is never -1
                // here.
                String baseName = fileName.substring(0, fileName.lastIndexOf('.'));

                // 文件名格式应该是: 标题_集数.扩展名
                String title = baseName;
                String episode = "";

                // 尝试解析文件名中的集数
                if (baseName.contains("_")) {
                    // "Show_Name_12.mp4" gives title "Show" and episode "12". "Show_.mp4" splits
                    // to just ["Show"], so the title stays "Show_" and the episode is empty.
                    String[] parts = baseName.split("_");
                    if (parts.length >= 2) {
                        // 最后一部分可能是集数
                        episode = parts[parts.length - 1];
                        // 标题是第一部分
                        title = parts[0];
                    }
                }

                // 创建新记录
                DownloadRecord newRecord = new DownloadRecord(
                        title,
                        episode,
                        file.getAbsolutePath(),
                        file.length(),
                        file.lastModified(),
                        ""
                );
                newRecords.add(newRecord);
            }
        }

        return newRecords;
    }

    /**
     * The extension test is case-insensitive, so ".MP4" counts too.
     */
    private boolean isVideoFile(String fileName) {
        String lower = fileName.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".mkv") ||
                lower.endsWith(".avi") || lower.endsWith(".mov") ||
                lower.endsWith(".wmv") || lower.endsWith(".flv") ||
                lower.endsWith(".webm") || lower.endsWith(".m4v");
    }

    // 刷新文件大小（用于更新UI显示）
    public void refreshFileSize() {
        // Each changed size triggers its own updateDownloadRecord, which re-reads and rewrites the
        // whole list.
        List<DownloadRecord> records = getDownloadRecords();
        for (DownloadRecord record : records) {
            String filePath = record.getFilePath();
            if (filePath != null && !filePath.isEmpty()) {
                File file = new File(filePath);
                if (file.exists()) {
                    long actualSize = file.length();
                    if (actualSize != record.getFileSize()) {
                        record.setFileSize(actualSize);
                        updateDownloadRecord(record);
                    }
                }
            }
        }
    }

    /**
     * 注册下载任务
     */
    public void registerDownloadTask(String title, String episode, Thread downloadThread) {
        // A second registration for the same title and episode replaces the earlier entry, whose
        // thread can then no longer be cancelled through this map.
        String key = MultiCallbackAdapter.concat3(title, "_", episode);
        DownloadTaskInfo taskInfo = new DownloadTaskInfo(title, episode, downloadThread);
        activeDownloads.put(key, taskInfo);
    }

    /**
     * 完成下载任务
     */
    public void completeDownloadTask(String title, String episode) {
        String key = MultiCallbackAdapter.concat3(title, "_", episode);
        // After removal, isDownloadCancelled returns false for this pair.
        activeDownloads.remove(key);
    }

    /**
     * 检查下载任务是否被取消
     */
    public boolean isDownloadCancelled(String title, String episode) {
        String key = MultiCallbackAdapter.concat3(title, "_", episode);
        DownloadTaskInfo taskInfo = activeDownloads.get(key);
        // Unregistered tasks report false, so only a registered task can be seen as cancelled.
        return taskInfo != null && taskInfo.isCancelled();
    }

    /**
     * 删除下载的文件
     */
    public boolean deleteDownloadFile(DownloadRecord record) {
        // 如果任务正在下载（状态为0），取消任务并删除记录
        if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
            // 取消下载任务
            cancelDownloadTask(record);
            // 删除记录
            removeDownloadRecord(record);
            // Returns true for a downloading record even though no file check happens here;
            // cancelDownloadTask does the file cleanup.
            return true;
        }

        // 删除文件
        File file = new File(record.getFilePath());
        boolean success = false;
        if (file.exists()) {
            // success stays false when the file was already gone, yet the record is still removed
            // below.
            success = file.delete();
        }

        // 删除记录
        removeDownloadRecord(record);
        return success;
    }

    /**
     * 取消下载任务
     *
     * @param record 下载记录
     * @return 是否成功取消
     */
    public boolean cancelDownloadTask(DownloadRecord record) {
        // 如果任务在activeDownloads中，取消它
        String key = record.getTitle() + "_" + record.getEpisode();
        // The key is built here with plain string concatenation, and the notification id below is
        // derived from it.
        DownloadTaskInfo taskInfo = activeDownloads.get(key);

        // The task is cancelled before its record is marked, so the thread is already interrupted
        // when the cancelled status is saved.
        if (taskInfo != null) {
            // 取消任务
            taskInfo.cancel();

            // 更新记录状态为已取消
            record.setDownloadStatus(DownloadRecord.STATUS_CANCELLED);
            updateDownloadRecord(record);

            // 取消通知
            cancelDownloadNotification(key);

            // 从activeDownloads中移除
            activeDownloads.remove(key);

            // 清理可能存在的文件
            cleanupTaskFiles(record);

            return true;
        } else if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
            // 任务未注册但状态为下载中，更新状态为已取消
            record.setDownloadStatus(DownloadRecord.STATUS_CANCELLED);
            // Covers a record still marked downloading with no registered thread, for example one
            // left over from an earlier process.
            updateDownloadRecord(record);

            // 取消通知
            cancelDownloadNotification(key);

            // 清理可能存在的文件
            cleanupTaskFiles(record);

            return true;
        }

        // Queued, paused or finished records without a registered task are left untouched.
        return false;
    }

    /**
     * 取消下载通知
     */
    private void cancelDownloadNotification(String taskKey) {
        try {
            NotificationManager notificationManager =
                    (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                int notificationId = taskKey.hashCode();
                // The id is the task key's hashCode, so the notification must have been posted
                // under that same id to be cleared. A second clear is posted to the main thread
                // one second later, and any failure is swallowed.
                notificationManager.cancel(notificationId);

                // 额外确保通知被清除
                new Handler(Looper.getMainLooper()).postDelayed(new ClearDoneRunnable(
                        notificationManager,
                        notificationId,
                        taskKey,
                        1), 1000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清理任务相关文件
     */
    private void cleanupTaskFiles(DownloadRecord record) {
        try {
            // 删除目标文件（如果存在）
            String filePath = record.getFilePath();
            if (filePath != null && !filePath.isEmpty()) {
                File targetFile = new File(filePath);
                if (targetFile.exists()) {
                    targetFile.delete();
                }
            }

            // 清理临时目录（如果存在）
            String title = record.getTitle();
            String episode = record.getEpisode();

            // Title "A" and episode "3" give "A_3_temp" here and "temp_A_3" below, both directly
            // under the download path.
            String tempDirName = title + "_" + episode + "_temp";
            String downloadPath = getDownloadPath();
            String tempDirPath = downloadPath + "/" + tempDirName;

            File tempDir = new File(tempDirPath);
            if (tempDir.exists() && tempDir.isDirectory()) {
                deleteDirectoryRecursive(tempDir);
            }

            // 也检查可能使用的其他临时目录命名
            String alternativeTempDirName = "temp_" + title + "_" + episode;
            String alternativeTempDirPath = downloadPath + "/" + alternativeTempDirName;
            File alternativeTempDir = new File(alternativeTempDirPath);
            if (alternativeTempDir.exists() && alternativeTempDir.isDirectory()) {
                deleteDirectoryRecursive(alternativeTempDir);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 递归删除目录
     */
    private void deleteDirectoryRecursive(File directory) {
        // Recursion visits children first because File.delete cannot remove a directory that still
        // has entries.
        if (directory == null || !directory.exists()) {
            return;
        }

        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteDirectoryRecursive(file);
                }
            }
        }

        // Deletion results are ignored; a file that cannot be deleted leaves its parent in place
        // too.
        directory.delete();
    }

    /**
     * 获取下载路径
     */
    private String getDownloadPath() {
        try {
            // If the public Downloads path cannot be read, "Download" under the external storage
            // root is used instead.
            return Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        } catch (Exception e) {
            // 使用备用路径
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        }
    }

    /**
     * The same title-and-episode rule as the list methods; y must have non-null title and episode.
     */
    private static boolean matchesRecord(DownloadRecord x, DownloadRecord y) {
        return y.getTitle().equals(x.getTitle()) && y.getEpisode().equals(x.getEpisode());
    }

    /**
     * Public static bridges like this one give code outside the class access to private members
     * such as matchesRecord.
     */
    public static boolean isSameRecord(DownloadRecord x, DownloadRecord y) {
        return matchesRecord(x, y);
    }

    private static void cancelNotification(NotificationManager manager, int notificationId, String taskKey) {
        try {
            manager.cancel(notificationId);
        } catch (Exception e) {
        }

    }

    /**
     * Any exception from cancelling the notification is swallowed.
     */
    public static void cancelNotificationSafely(NotificationManager manager, int notificationId, String taskKey) {
        cancelNotification(manager, notificationId, taskKey);
    }

    /**
     * A null path is ignored. updateDownloadRecord writes only if a matching record is still
     * stored, so a record deleted in the meantime is not re-added.
     */
    private void storeCachedImage(DownloadRecord record, String cachedPath) {
        if (cachedPath != null) {
            record.setCachedImagePath(cachedPath);
            updateDownloadRecord(record);
        }

    }

    public static void applyCachedImage(DownloadManager manager, DownloadRecord record, String cachedPath) {
        manager.storeCachedImage(record, cachedPath);
    }

    /**
     * One entry per registered download, holding its thread, an optional dialog and a cancel flag
     * that the download code polls through isDownloadCancelled.
     */
    public static class DownloadTaskInfo {
        private Thread downloadThread;
        private String title;
        private String episode;
        /**
         * Volatile, so that a flag set by cancel() on one thread is seen by the download thread
         * without locking.
         */
        private volatile boolean isCancelled = false;
        /**
         * Held as a plain Object and reached only by reflection.
         */
        private Object downloadDialog; // 保存下载对话框的引用

        public DownloadTaskInfo(String title, String episode, Thread thread) {
            this.title = title;
            this.episode = episode;
            this.downloadThread = thread;
        }

        public void cancel() {
            isCancelled = true;
            if (downloadThread != null && downloadThread.isAlive()) {
                downloadThread.interrupt();
            }
            // 通知下载对话框取消下载
            if (downloadDialog != null) {
                try {
                    // getMethod finds only a public no-argument cancelDownload; if there is none,
                    // or it throws, the failure is ignored and the flag and interrupt still apply.
                    java.lang.reflect.Method cancelMethod = downloadDialog.getClass().getMethod("cancelDownload");
                    cancelMethod.invoke(downloadDialog);
                } catch (Exception e) {
                }
            }
        }

        public boolean isCancelled() {
            return isCancelled;
        }

        /**
         * Built as title, underscore, episode, the same form cancelDownloadTask uses for its
         * lookup.
         */
        public String getTaskKey() {
            return title + "_" + episode;
        }

        public Thread getDownloadThread() {
            return downloadThread;
        }

        public String getTitle() {
            return title;
        }

        public String getEpisode() {
            return episode;
        }

        /**
         * 设置下载对话框引用
         */
        public void setDownloadDialog(Object downloadDialog) {
            this.downloadDialog = downloadDialog;
        }
    }

    // 辅助方法：设置下载对话框引用
    public void setDownloadDialog(String title, String episode, Object downloadDialog) {
        // Has effect only after registerDownloadTask has stored an entry for this title and
        // episode; otherwise the dialog is dropped.
        String key = MultiCallbackAdapter.concat3(title, "_", episode);
        DownloadTaskInfo taskInfo = activeDownloads.get(key);
        if (taskInfo != null) {
            taskInfo.setDownloadDialog(downloadDialog);
        }
    }
}
