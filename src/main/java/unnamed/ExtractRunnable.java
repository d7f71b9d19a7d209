package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class ExtractRunnable {
    public ExtractRunnable(unnamed.TorrentDownloadHolder a0, int a1) {}
    public ExtractRunnable() {}
}
