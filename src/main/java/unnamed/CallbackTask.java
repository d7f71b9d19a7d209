package unnamed;

import com.rensanix.android.tv.impl.Callback;

/**
 * Posted by a finished job to report success to its callback on the thread that runs it. kind
 * names the posting job (4 after a restore or a wallpaper update, 6 after a config load without a
 * config URL); every kind reports the same plain success. Failures go through ErrorTask instead.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Callback callback;

    public CallbackTask(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // kind never changes what happens; a new kind needs no case here.
        this.callback.success();
    }
}
