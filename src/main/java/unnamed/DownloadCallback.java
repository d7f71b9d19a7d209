package unnamed;

import java.io.File;

/**
 * Hears a file download: its progress in percent, then the saved file or the error.
 */
public interface DownloadCallback {
    /**
     * The share of the download done so far, in percent, reported before the saved file or the
     * error.
     */
    void progress(int percent);

    void success(File file);

    void error(Exception e);
}
