/*
 * Serializable, mutable bean for one download: title, episode, file path and size, a status code
 * with percent progress, a grouping id and cover image paths. The argument constructors derive
 * progress and seriesId from the other arguments, and the display helpers turn stored numbers into
 * text. Setters do not keep those derived fields in step, so setDownloadStatus alone leaves
 * progress as it was.
 */
package unnamed;

import java.io.Serializable;

/**
 * 下载记录实体类
 */
public class DownloadRecord implements Serializable {
    /**
     * Status is a plain int, so codes outside 0 to 5 can be stored and show up as the
     * unknown-status text.
     */
    public static final int STATUS_COMPLETED = 1;   // 完成
    public static final int STATUS_CANCELLED = 5;   // 取消
    public static final int STATUS_DOWNLOADING = 0; // 下载中
    public static final int STATUS_FAILED = 3;      // 失败
    public static final int STATUS_PAUSED = 2;      // 暂停
    public static final int STATUS_QUEUED = 4;      // 排队中

    /**
     * Set to an empty string by both argument constructors; the no-argument constructor leaves
     * this and every other reference field null.
     */
    private String cachedImagePath; // 缓存的图片路径
    private String filePath;        // 下载后的文件路径
    private long downloadTime;      // 下载时间
    private long fileSize;          // 文件大小（字节）
    private String episode;       // 集数标识
    private int downloadStatus;     // 下载状态
    private int progress;           // 下载进度 (0-100)
    private String seriesId;        // 剧集分组标识
    private String title;           // 视频标题
    private String vodPic;          // 封面图片URL

    public DownloadRecord() {
    }

    public DownloadRecord(String title, String episode, String filePath,
                           long fileSize, long downloadTime, String vodPic) {
        this(title, episode, filePath, fileSize, downloadTime, vodPic, "", STATUS_COMPLETED);
        this.progress = 100;
        this.seriesId = title;
    }

    public DownloadRecord(String title, String episode, String filePath,
                          long fileSize, long downloadTime, String vodPic,
                          String seriesId, int downloadStatus) {
        this.title = title;
        this.episode = episode;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.downloadTime = downloadTime;
        this.vodPic = vodPic;
        this.cachedImagePath = "";
        this.downloadStatus = downloadStatus;
        // Only STATUS_COMPLETED starts at 100; every other status, including STATUS_PAUSED, starts
        // at 0 even if part of the file already exists.
        this.progress = (downloadStatus == STATUS_COMPLETED) ? 100 : 0;
        // Only null falls back to the title, while an empty string is kept as given.
        this.seriesId = seriesId != null ? seriesId : title;
    }

    public String getCachedImagePath() {
        return cachedImagePath;
    }

    public void setCachedImagePath(String cachedImagePath) {
        this.cachedImagePath = cachedImagePath;
    }

    /**
     * 获取完整的显示名称
     */
    public String getDisplayName() {
        // Example: title "Show" and episode "E01" give "Show_E01"; a null title with that episode
        // gives "null_E01" through string concatenation.
        if (episode != null && !episode.isEmpty()) {
            return title + "_" + episode;
        }
        return title;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 获取格式化的文件大小
     */
    public String getFormattedFileSize() {
        // Zero and negative sizes both give the unknown-size text rather than "0.0 B".
        if (fileSize <= 0) {
            return "未知大小";
        }

        float size = fileSize;
        String[] units = {"B", "KB", "MB", "GB"};
        int unitIndex = 0;

        // Divides by 1024 until the value is below 1024 or the unit is GB, so larger files show as
        // big GB counts. Example: 1572864 bytes becomes 1536 KB, then 1.5 MB, formatted as "1.5
        // MB".
        while (size >= 1024 && unitIndex < units.length - 1) {
            size /= 1024;
            unitIndex++;
        }

        // String.format uses the default locale, so the decimal separator can be a comma.
        return String.format("%.1f %s", size, units[unitIndex]);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    /**
     * 获取状态文本
     */
    public String getStatusText() {
        switch (downloadStatus) {
            case STATUS_DOWNLOADING:
                // A progress of 0 or less shows the downloading text instead of "0%"; 45 shows
                // "45%".
                return progress > 0 ? progress + "%" : "下载中";
            case STATUS_PAUSED:
                return "已暂停";
            case STATUS_COMPLETED:
                return "已完成";
            case STATUS_FAILED:
                return "下载失败";
            case STATUS_QUEUED:
                return "排队中";
            case STATUS_CANCELLED:
                return "已取消";
            default:
                return "未知状态";
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setVodPic(String vodPic) {
        this.vodPic = vodPic;
    }

    /**
     * 是否已完成
     */
    public boolean isCompleted() {
        return downloadStatus == STATUS_COMPLETED;
    }

    /**
     * 是否下载中
     */
    public boolean isDownloading() {
        return downloadStatus == STATUS_DOWNLOADING;
    }

    /**
     * 是否排队中
     */
    public boolean isQueued() {
        return downloadStatus == STATUS_QUEUED;
    }
}
