package unnamed;

import android.widget.TextView;

import com.rensanix.android.tv.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Once a second, on the main thread, writes the time into its views and tells the activity (a
 * TimeListener) that a second has passed.
 */
public final class DateTimeUpdater {

    public interface TimeListener {
        void onTimeChanged();
    }

    public final BaseActivity activity;
    public final Date date = new Date();
    public final SimpleDateFormat format;
    public final List<TextView> views = new ArrayList<>();
    private Timer timer;

    public DateTimeUpdater(BaseActivity activity, String pattern) {
        this.activity = activity;
        this.format = new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public DateTimeUpdater add(TextView view) {
        views.add(view);
        return this;
    }

    public void start() {
        // Cancels any running timer first, so calling start twice never leaves two timers ticking.
        stop();
        timer = new Timer();
        // First tick at once, then every 1000 ms with a fixed delay, so ticks can drift. Timer
        // runs the task on its own background thread.
        timer.schedule(new DateTimeUpdaterTask(this), 0, 1000);
    }

    public void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }
}
