package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.R;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.rensanix.android.tv.lvdou.dialog.CamiDialog;
import com.rensanix.android.tv.lvdou.dialog.MallDialog;
import com.rensanix.android.tv.ui.activity.CrashActivity;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.HistoryActivity;
import com.rensanix.android.tv.ui.activity.KeepActivity;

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
                // The capture manager's framework-bug dialog finishes the scanning activity, which
                // is the base of the dialog's themed context.
                Context context = ((Dialog) dialog).getContext();
                while (!(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                ((Activity) context).finish();
                return;
            case 2:
                CrashActivity.onDialogClick((CrashActivity) this.target, dialog, which);
                return;
            case 3:
                // Copies the error details to the clipboard, as the error activity's copy button does.
                DefaultErrorActivity activity = (DefaultErrorActivity) this.target;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                            CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent())));
                    Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                }
                return;
            case 4:
                DownloadManagerActivity.onDialogClick((DownloadManagerActivity) this.target, dialog, which);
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
