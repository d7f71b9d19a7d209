package unnamed;

import android.os.CountDownTimer;

/**
 * The player's sleep timer, one for the app. When it runs out playback is paused (see
 * CountDownForwarder); callback, when set, hears each second and the end.
 */
public final class TimerHolder {

    public interface Callback {
        void onTick(long remaining);

        void onFinish();
    }

    public static final class Holder {
        /**
         * The nested holder defers creating the instance until get() first runs. JVM class
         * initialization creates it once across threads.
         */
        public static final TimerHolder INSTANCE = new TimerHolder();
    }

    public CountDownTimer timer;
    public Callback callback;
    /**
     * Milliseconds set at start; cancel resets it to 0.
     */
    public long remaining;

    public static TimerHolder get() {
        return Holder.INSTANCE;
    }

    /** Starts over with millis to run. */
    public void start(long millis) {
        // Cancelling first keeps at most one timer counting down.
        cancel();
        remaining = millis;
        // Ticks every 1000 ms, matching the per-second callback.
        timer = new CountDownForwarder(this, millis, 1000).start();
    }

    public void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
        remaining = 0;
    }

    public boolean isRunning() {
        return timer != null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
