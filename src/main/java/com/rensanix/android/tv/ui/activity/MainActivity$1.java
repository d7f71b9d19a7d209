package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Updater;

/**
 * MainActivity's part in the update check at start: a newer version is offered over the main screen.
 */
public class MainActivity$1 implements Updater.Listener {

    private final MainActivity activity;
    private Updater updater;

    public MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Updater updater, boolean newer) {
        if (!newer) return;
        this.updater = updater;
        App.post(new MainRunnable(this, 0));
    }

    public static void applyUpdate(MainActivity$1 check) {
        if (!check.activity.isFinishing()) check.updater.show(check.activity);
    }
}
