package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded episodes of one video, shown as one folder in the download manager. Status codes are
 * DownloadRecord's.
 */
public class DownloadSeries {
    private final String seriesId;
    private final String title;
    private final String vodPic;
    /**
     * The only mutable field: null until setCachedImagePath is called.
     */
    private String cachedImagePath;
    private final List<DownloadRecord> episodes = new ArrayList<>();

    public DownloadSeries(String seriesId, String title, String vodPic) {
        this.seriesId = seriesId;
        this.title = title;
        this.vodPic = vodPic;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getTitle() {
        return title;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getCachedImagePath() {
        return cachedImagePath;
    }

    public void setCachedImagePath(String cachedImagePath) {
        this.cachedImagePath = cachedImagePath;
    }

    public List<DownloadRecord> getEpisodes() {
        // The live list, not a copy, so changes made through it show in every status check below.
        return episodes;
    }

    public void addEpisode(DownloadRecord record) {
        episodes.add(record);
    }

    public int getTotalCount() {
        return episodes.size();
    }

    /** The newest download time among the episodes, so that a series moves up when an episode is added. */
    public long getSortTime() {
        // Starts at 0, so an empty series sorts as the oldest. Episodes at times 100 and 250 give
        // 250.
        long time = 0;
        for (DownloadRecord record : episodes) time = Math.max(time, record.getDownloadTime());
        return time;
    }

    public boolean hasDownloading() {
        for (DownloadRecord record : episodes) if (record.isDownloading()) return true;
        return false;
    }

    public boolean hasQueued() {
        for (DownloadRecord record : episodes) if (record.isQueued()) return true;
        return false;
    }

    public boolean isAllCompleted() {
        // An empty series is not completed, so getSeriesStatus falls through to cancelled.
        if (episodes.isEmpty()) return false;
        for (DownloadRecord record : episodes) if (!record.isCompleted()) return false;
        return true;
    }

    /**
     * One status for the whole series: downloading wins over queued, queued over paused, paused over
     * failed, failed over cancelled; all completed gives completed.
     */
    public int getSeriesStatus() {
        if (hasDownloading()) return DownloadRecord.STATUS_DOWNLOADING;
        if (hasQueued()) return DownloadRecord.STATUS_QUEUED;
        if (isAllCompleted()) return DownloadRecord.STATUS_COMPLETED;
        // Paused is searched across all episodes before failed, so one paused episode outranks any
        // number of failed ones.
        for (int status : new int[]{DownloadRecord.STATUS_PAUSED, DownloadRecord.STATUS_FAILED}) {
            for (DownloadRecord record : episodes) if (record.getDownloadStatus() == status) return status;
        }
        // Reached when nothing is downloading, queued, paused or failed and not all are completed.
        // An empty series also ends here.
        return DownloadRecord.STATUS_CANCELLED;
    }
}
