/*
 * A CountDownTimer that mirrors its countdown into a TimerHolder. Each tick stores the remaining
 * milliseconds and forwards them to the holder's optional callback. Finishing notifies the
 * callback, posts a pause action and clears the holder's timer.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountDownForwarder
extends CountDownTimer {
    public final TimerHolder owner;

    public CountDownForwarder(TimerHolder timerHolder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = timerHolder;
    }

    /**
     * The callback runs before the pause action is posted and before remaining drops to 0.
     */
    @Override
    public final void onFinish() {
        if (owner.callback != null) {
            this.owner.callback.onFinish();
        }
        MediaActionEvent.post(MediaActionEvent.ACTION_PAUSE);
        owner.remaining = 0L;
        if (this.owner.timer != null) {
            this.owner.timer.cancel();
        }
        this.owner.timer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.owner.remaining = millisUntilFinished;
        if (this.owner.callback != null) {
            this.owner.callback.onTick(millisUntilFinished);
        }
    }
}
