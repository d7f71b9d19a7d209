/*
 * Binds one of three crash-screen click handlers to a view, choosing details, restart or close by
 * type and passing the activity and clicked view to a static CrashActivity method.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.CrashActivity;

public final class CrashClickListener
        implements
        View.OnClickListener {

    /**
     * 0 shows details and 1 restarts; the value is fixed at construction, so one instance always
     * runs the same handler.
     */
    public final int type;

    public final CrashActivity activity;

    public CrashClickListener(
            CrashActivity crashActivity,
            int type) {
        this.type = type;
        this.activity = crashActivity;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 0 or 1 runs the close handler (onCloseClick), so an unexpected value
        // still does something.
        switch (this.type) {
            case 0: {
                CrashActivity.onDetailsClick(
                        this.activity,
                        view);
                return;
            }
            case 1: {
                CrashActivity.onRestartClick(
                        this.activity,
                        view);
                return;
            }
        }
        CrashActivity.onCloseClick(
                this.activity,
                view);
    }
}
