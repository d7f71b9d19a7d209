package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.bean.AdmUser;
import com.rensanix.android.tv.lvdou.dialog.LoginDialog;

import java.io.IOException;

import unnamed.ClearDoneRunnable;
import unnamed.DialogToastHelper;

/**
 * MainActivity's sign-in at start: the kept user's token is sent for the user's info anew. The info the API
 * gives replaces the kept one; a token it refuses signs the user out and asks for a sign-in. When the API
 * can't be reached, the attempt is made again a little later, a few times.
 */
public class AutoLoginTask implements Runnable {

    private static final int ATTEMPTS = 3;

    private final MainActivity activity;
    private final AdmUtils admUtils;
    private final int attempt;
    private AdmUser user;

    public AutoLoginTask(MainActivity activity, AdmUtils admUtils, int attempt) {
        this.activity = activity;
        this.admUtils = admUtils;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        try {
            user = admUtils.userInfo();
        } catch (IOException e) {
            // Waits 5 s, then 10 s: attempts 0, 1 and 2 make three tries, and a third failure
            // posts nothing.
            if (attempt + 1 < ATTEMPTS) App.post(new ClearDoneRunnable(activity, admUtils, attempt + 1, 6), 5000L * (attempt + 1));
            return;
        }
        // Code 1 keeps the fresh info; any other answer drops the kept user.
        if (user.getCode() == 1) HawkUser.save(user);
        else HawkUser.clear();
        App.post(new MainRunnable(this, 1));
    }

    public static void promptSignInIfRefused(AutoLoginTask signIn) {
        // Nothing to ask when the token was accepted or the activity is closing.
        if (signIn.user.getCode() == 1 || signIn.activity.isFinishing()) return;
        DialogToastHelper.showToastText(signIn.user.getMsg());
        LoginDialog.create(signIn.activity).show();
    }
}
