package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

/**
 * Runs one of two DashMediaSource steps on the source; index 0 calls b, any other value calls a.
 */
public final /* synthetic */ class DashSourceTask implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ DashMediaSource source;

    public /* synthetic */ DashSourceTask(DashMediaSource source, int i) {
        index = i;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                DashMediaSource.b(this.source);
                return;
            default:
                DashMediaSource.a(this.source);
                return;
        }
    }
}
