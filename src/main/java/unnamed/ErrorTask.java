package unnamed;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.impl.Callback;

/**
 * Posted by a failed job to report its error to its callback on the thread that runs it, the
 * failure's counterpart of CallbackTask. kind names the posting job, as there (2: the wallpaper
 * config's load); every kind reports the config error with the failure's message.
 */
public class ErrorTask implements Runnable {

    public final Callback callback;
    public final Throwable error;
    /**
     * Kept to name the posting job; run never reads it.
     */
    public final int kind;

    public ErrorTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.error(DialogToastHelper.errorMessage(R.string.error_config_get, error));
    }
}
