package unnamed;

/**
 * The config update check ended without an answer: 0 the server gave no time, 1 the check failed,
 * 2 the answer was empty, 3 it held no update time. The config is then loaded again.
 */
public final class ConfigStatusMessage implements Runnable {
    public final ConfigCallback callback;
    public final int status;

    public ConfigStatusMessage(ConfigCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        // The status is never read. Every status reloads the config the same way.
        callback.onResult(true);
    }
}
