package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

/**
 * Stands for DashMediaSource's two manifest runnables, index 0 or any other value.
 */
public final class DashSourceTask implements Runnable {
    public final int index;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // DashMediaSource's refresh or simulated-refresh runnable (startLoadingManifest,
                // simulateManifestRefresh) runs private members and only the source builds it, so
                // this does nothing.
                return;
            default:
                // The other of those two runnables, so this does nothing either.
                return;
        }
    }
}
