package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Updater;

/**
 * MainActivity's part in the update check at start: a newer version is offered over the main screen.
 */
public class MainUpdateListener implements Updater.Listener {

    private final MainActivity activity;
    private Updater updater;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Updater updater, boolean newer) {
        // When there is no newer version, nothing is shown.
        if (!newer) return;
        // The updater is kept before the post, so applyUpdate, which runs later, finds it.
        this.updater = updater;
        App.post(new MainRunnable(this, 0));
    }

    public static void applyUpdate(MainUpdateListener check) {
        // The activity may be closing by the time the post runs; then nothing is shown.
        if (!check.activity.isFinishing()) check.updater.show(check.activity);
    }
}
