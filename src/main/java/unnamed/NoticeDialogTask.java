/*
 * A Runnable bound to a NoticeDialog and an Activity. Index 0 shows the dialog in that activity,
 * and any other index closes it there, so one class covers both steps.
 */
package unnamed;

import android.app.Activity;

import com.rensanix.android.tv.lvdou.dialog.NoticeDialog;

public final class NoticeDialogTask implements Runnable {
    public final int index;
    public final NoticeDialog dialog;
    public final Activity activity;

    public NoticeDialogTask(NoticeDialog dialog, Activity activity, int index) {
        this.index = index;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                NoticeDialog.showInActivity(this.dialog, this.activity);
                return;
            default:
                NoticeDialog.closeInActivity(this.dialog, this.activity);
                return;
        }
    }
}
