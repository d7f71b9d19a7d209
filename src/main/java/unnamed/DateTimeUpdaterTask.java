package unnamed;

import com.rensanix.android.tv.App;

import java.util.TimerTask;

/**
 * The updater's timer tick: the update itself runs on the main thread (SwitchRunnable case 9).
 */
public final class DateTimeUpdaterTask extends TimerTask {

    public final DateTimeUpdater owner;

    public DateTimeUpdaterTask(DateTimeUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This runs on the Timer's thread, so no view is touched here; the work is posted to the
        // main thread instead.
        App.post(new SwitchRunnable(this, 9));
    }
}
