/*
 * Runs one static MainActivity step chosen by type, letting each step be posted or scheduled as a
 * plain Runnable.
 */
package unnamed;

import com.rensanix.android.tv.ui.activity.MainActivity;

public final class MainActivityRunnable
        implements
        Runnable {

    /**
     * 0 checks for updates, 1 starts auto login, 2 shows the notice, 3 the ad, 4 login, 5 cami;
     * any other value shows the mall.
     */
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
        // The fallback has no case label, so an unexpected type still runs showMall rather than
        // nothing.
        switch (this.type) {
            case 0: {
                MainActivity.checkUpdate(this.activity);
                return;
            }
            case 1: {
                MainActivity.startAutoLogin(this.activity);
                return;
            }
            case 2: {
                MainActivity.showNotice(this.activity);
                return;
            }
            case 3: {
                MainActivity.showAd(this.activity);
                return;
            }
            case 4: {
                MainActivity.showLogin(this.activity);
                return;
            }
            case 5: {
                MainActivity.showCami(this.activity);
                return;
            }
        }
        MainActivity.showMall(this.activity);
    }
}
