/*
 * Loads the given native libraries at most once via the subclass's loadLibrary and caches whether
 * all of them succeeded.
 */
package tv.danmaku.ijk.media.player;

public abstract class IjkLibLoader {
    private static final String TAG = "IjkLibLoader";

    private final String[] nativeLibraries;

    private boolean isAvailable;
    private boolean loadAttempted;

    public IjkLibLoader(String... nativeLibraries) {
        this.nativeLibraries = nativeLibraries;
    }

    public synchronized boolean isAvailable() {
        if (loadAttempted) {
            return isAvailable;
        }
        // Set first, so a failed attempt is not retried.
        loadAttempted = true;
        try {
            for (String lib : nativeLibraries) {
                loadLibrary(lib);
            }
            // Reached only if every load returns; any Throwable leaves false, and an empty list
            // gives true.
            isAvailable = true;
        } catch (Throwable e) {
        }
        return isAvailable;
    }

    /**
     * Loads a single native library; implemented by subclasses.
     * @param lib name of the library to load
     */
    public abstract void loadLibrary(String lib);

}
