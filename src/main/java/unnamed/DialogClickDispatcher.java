package unnamed;

import android.content.DialogInterface;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.ui.activity.CrashActivity;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.HistoryActivity;
import com.rensanix.android.tv.ui.activity.KeepActivity;
import com.journeyapps.barcodescanner.CaptureManager;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                CamiDialog.onDialogClick((CamiDialog) this.target, dialog, which);
                return;
            case 1:
                CaptureManager.a((CaptureManager) this.target, dialog, which);
                return;
            case 2:
                CrashActivity.onDialogClick((CrashActivity) this.target, dialog, which);
                return;
            case 3:
                DefaultErrorActivity.f((DefaultErrorActivity) this.target, dialog, which);
                return;
            case 4:
                DownloadManagerActivity.onDialogClick(which, dialog, (DownloadManagerActivity) this.target);
                return;
            case 5:
                HistoryActivity.onDialogClick((HistoryActivity) this.target, dialog, which);
                return;
            case 6:
                KeepActivity.onDialogClick((KeepActivity) this.target, dialog, which);
                return;
            default:
                MallDialog.onDialogClick((MallDialog) this.target, dialog, which);
                return;
        }
    }
}
