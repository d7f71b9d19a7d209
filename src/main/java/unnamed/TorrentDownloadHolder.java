package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class TorrentDownloadHolder {
    public Object callback;
    public ProgressListener progressListener;
    public Object url;
    public TorrentDownloadHolder(String a0, Object a1, Object a2) {}
    public TorrentDownloadHolder() {}
    public void load() {}
    public interface ProgressListener {
        void progress(int a0);
    }
}
