/*
 * Runs a deferred Callback result on whatever thread executes it. The kind given at construction
 * chooses: 0 calls success, and any other value calls error, each with the same message.
 */
package unnamed;

import com.rensanix.android.tv.impl.Callback;

public final class CallbackResultRunner implements Runnable {

    public final int kind;
    public final Callback callback;
    public final String message;

    public CallbackResultRunner(Callback callback, String message, int i) {
        kind = i;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.success(this.message);
                return;
            default:
                callback.error(this.message);
                return;
        }
    }
}
