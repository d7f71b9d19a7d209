package unnamed;

import com.rensanix.android.tv.ui.activity.MainActivity;

/**
 * One runnable class covers seven MainActivity tasks, chosen by type at construction.
 */
public final class MainActivityRunnable
        implements
        Runnable {

    public final int type;

    public final MainActivity activity;

    public MainActivityRunnable(
            MainActivity activity,
            int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Types 0 to 5 map to the first six tasks; any other value, including out of range ones,
        // runs the seventh.
        switch (this.type) {
            case 0: {
                MainActivity.runFirstTask(this.activity);
                return;
            }
            case 1: {
                MainActivity.runSecondTask(this.activity);
                return;
            }
            case 2: {
                MainActivity.runThirdTask(this.activity);
                return;
            }
            case 3: {
                MainActivity.runFourthTask(this.activity);
                return;
            }
            case 4: {
                MainActivity.runFifthTask(this.activity);
                return;
            }
            case 5: {
                MainActivity.runSixthTask(this.activity);
                return;
            }
        }
        MainActivity.runSeventhTask(this.activity);
    }
}
