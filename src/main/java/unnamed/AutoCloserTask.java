package unnamed;

import androidx.room.AutoCloser;

public final class AutoCloserTask implements Runnable {
    public final int mode;
    public final AutoCloser closer;

    public AutoCloserTask(AutoCloser closer, int mode) {
        this.mode = mode;
        this.closer = closer;
    }

    @Override
    public final void run() {
        // Both modes stand for AutoCloser's own runnables: executeAutoCloser, which hands
        // autoCloser to the closer's private executor, and autoCloser, which closes the idle
        // database under the closer's private lock and timeout. Only AutoCloser builds them, so
        // neither mode does anything.
    }
}
