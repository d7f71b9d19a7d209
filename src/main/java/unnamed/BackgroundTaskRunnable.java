package unnamed;

// SHELL: generated placeholder, to be replaced by the real class
public class BackgroundTaskRunnable implements Runnable {
    public BackgroundTaskRunnable(com.rensanix.android.tv.ui.fragment.HomeFragment a0, java.util.List a1, int a2) {}
    public BackgroundTaskRunnable(java.util.List a0, java.util.List a1, int a2) {}
    public BackgroundTaskRunnable(unnamed.PlaybackController a0, com.rensanix.android.tv.impl.Callback a1, int a2) {}
    public BackgroundTaskRunnable(unnamed.DownloadCallback a0, java.io.File a1, int a2) {}
    public BackgroundTaskRunnable(unnamed.DownloadCallback a0, Exception a1, int a2) {}
    public BackgroundTaskRunnable() {}
    public void run() {}
}
