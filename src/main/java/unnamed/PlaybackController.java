package unnamed;

/**
 * The live config: the address of the live sources (the stored config of type 1) and the source
 * that it gave. Loading the source (BackgroundTaskRunnable, kind 27) and playing it are the live
 * screen's.
 */
public final class PlaybackController {

    public static final class Holder {
        public static final PlaybackController INSTANCE = new PlaybackController();
    }

    /** The source that the address gave; the boot step clears it before it sets a new address. */
    public LiveSource cached;
    private String url = "";

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    /** The source in use: the one the address gave, or the address's own while none is loaded. */
    public LiveSource getCurrent() {
        if (cached == null) cached = new LiveSource(url);
        return cached;
    }
}
