package unnamed;

// Runs one of two EpisodeDownloadDialog callbacks for the target, chosen by mode; both are the
// dialog's "download failed to start" toast for that episode
public final class EpisodeDialogTask implements Runnable {

    public final int mode;
    public final Episode target;

    public EpisodeDialogTask(Episode target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            // Only mode 0 runs the first callback; any other mode runs the second one.
            case 0 -> DialogToastHelper.showToastText("下载启动失败: " + target.getName());
            default -> DialogToastHelper.showToastText("下载启动失败: " + target.getName());
        }
    }
}
