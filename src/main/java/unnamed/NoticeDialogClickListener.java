package unnamed;

import android.view.View;

import com.rensanix.android.tv.lvdou.dialog.NoticeDialog;

/**
 * Click listener for NoticeDialog buttons; index 0 confirms, any other value closes.
 */
public final /* synthetic */ class NoticeDialogClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ NoticeDialog dialog;

    public /* synthetic */ NoticeDialogClickListener(NoticeDialog dialog, int i) {
        index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                NoticeDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                NoticeDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
