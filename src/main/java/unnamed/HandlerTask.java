package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

// Stands for one of BackgroundThreadStateHandler's posted state updates with a payload, chosen by
// mode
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
        // BackgroundThreadStateHandler's posted runnables (from updateStateAsync and
        // setStateInBackground) update its private states and pending count; only the handler
        // builds them, so no mode does anything.
    }
}
