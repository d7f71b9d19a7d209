package unnamed;

import java.io.File;

/**
 * Result of a one-file download (TaskRunnable2 kind 0), delivered on the main thread: the written file,
 * or the failure.
 */
public interface DownloadCallback {

    void onSuccess(File file);

    void onError(Exception e);
}
