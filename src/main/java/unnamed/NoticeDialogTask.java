package unnamed;

import android.app.Activity;

import com.rensanix.android.tv.lvdou.dialog.NoticeDialog;

/**
 * Runs one of two NoticeDialog actions on the given activity, picked by the index fixed at
 * construction.
 */
public final /* synthetic */ class NoticeDialogTask implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ NoticeDialog dialog;
    public final /* synthetic */ Activity activity;

    public /* synthetic */ NoticeDialogTask(NoticeDialog dialog, Activity activity, int i) {
        index = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 shows the dialog; any other value closes it.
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
