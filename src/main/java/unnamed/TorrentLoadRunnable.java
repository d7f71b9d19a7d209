package unnamed;

/**
 * Runs a torrent file fetch on the thread that runs it (kind 0 is the only kind).
 */
public final class TorrentLoadRunnable implements Runnable {
    public final TorrentDownloadHolder holder;
    public final int kind;

    public TorrentLoadRunnable(TorrentDownloadHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // load blocks on the network, so this runnable has to run off the main thread.
        holder.load();
    }
}
