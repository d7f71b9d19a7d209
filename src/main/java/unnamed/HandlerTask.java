package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

// Runs one of two BackgroundThreadStateHandler callbacks with a payload, chosen by mode
public final class HandlerTask implements Runnable {

    public final int mode;
    public final BackgroundThreadStateHandler handler;
    public final Object payload;

    public HandlerTask(BackgroundThreadStateHandler handler, Object payload, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 0 runs the first callback; every other mode runs the second.
            case 0 -> BackgroundThreadStateHandler.b(handler, payload);
            default -> BackgroundThreadStateHandler.c(handler, payload);
        }
    }
}
