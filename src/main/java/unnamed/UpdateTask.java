/*
 * Mode 0 checks the stored config URL for an update. Any other mode reloads the config through
 * repo.loadConfig. The check runs on a new thread and reports through a ConfigCallback that wraps
 * the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import com.rensanix.android.tv.impl.Callback;
import com.orhanobut.hawk.Hawk;

public final class UpdateTask implements Runnable {
    public final int mode;
    public final AppConfig repo;
    public final Callback callback;

    public UpdateTask(AppConfig repo, Callback callback, int mode) {
        this.mode = mode;
        this.repo = repo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ConfigCallback configCallback = new ConfigCallback(repo, this.callback, 22);
                // TextUtils.isEmpty is true for null or "", and in that case true is reported at
                // once without a network check.
                if (TextUtils.isEmpty(repo.config.getUrl())) {
                    configCallback.onResult(true);
                    return;
                }

                // The last update time is stored in Hawk per config URL, and is 0 when none has
                // been recorded.
                long modifiedTime = Hawk.get("config_update_time_" + repo.config.getUrl(), 0L);
                // The separator is & if the URL already has a query, otherwise ?. For example,
                // a.json becomes a.json?check_update=1&t= followed by the current milliseconds,
                // which keeps each check URL distinct.
                String checkUrl = repo.config.getUrl()
                        + (repo.config.getUrl().contains("?") ? "&" : "?") + "check_update=1&t=" + System.currentTimeMillis();
                new Thread(new ConfigUpdateTask(repo, checkUrl, configCallback, modifiedTime)).start();
                break;
            }
            default: {
                repo.loadConfig(callback);
                break;
            }
        }

    }
}
