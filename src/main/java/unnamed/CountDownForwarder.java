package unnamed;

import android.os.CountDownTimer;

public class CountDownForwarder
extends CountDownTimer {
    public final TimerHolder owner;

    /**
     * The total and interval are in milliseconds, as CountDownTimer uses.
     */
    public CountDownForwarder(TimerHolder timerHolder, long l, long l2) {
        super(l, l2);
        this.owner = timerHolder;
    }

    @Override
    public final void onFinish() {
        TimerHolder timerHolder = this.owner;
        // The callback runs before the global pause and before the state reset.
        if (timerHolder.callback != null) {
            this.owner.callback.onFinish();
        }
        MediaActionEvent.post(MediaActionEvent.ACTION_PAUSE);
        // Set to 0 after finishing, so remaining never holds the last tick value.
        timerHolder.remaining = 0L;
        if (this.owner.timer != null) {
            this.owner.timer.cancel();
        }
        // Clears the timer so later code sees that no countdown is running.
        this.owner.timer = null;
    }

    @Override
    public final void onTick(long l) {
        this.owner.remaining = l;
        if (this.owner.callback != null) {
            this.owner.callback.onTick(l);
        }
    }
}
