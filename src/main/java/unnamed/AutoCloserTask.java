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
        // Mode 0 calls a. Every other mode, including negative ones, calls b.
        switch(this.mode) {
            case 0:
            AutoCloser.a(closer);
            break;
            default:
            AutoCloser.b(closer);
            break;
        }

    }
}
