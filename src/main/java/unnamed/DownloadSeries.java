package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class DownloadSeries {
    public DownloadSeries(String a0, String a1, String a2) {}
    public DownloadSeries() {}
    public void addEpisode(unnamed.DownloadRecord a0) {}
    public Object getEpisodes() { return null; }
    public boolean getSeriesStatus() { return false; }
    public Object getSortTime() { return null; }
    public Object getTitle() { return null; }
    public Object getTotalCount() { return null; }
    public boolean hasDownloading() { return false; }
    public boolean hasQueued() { return false; }
    public boolean isAllCompleted() { return false; }
    public void setCachedImagePath(String a0) {}
}
