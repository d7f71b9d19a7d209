package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;

/**
 * Dialog button listener for deleting a download series; kind 0 confirms a swipe delete and any
 * other value a normal delete.
 */
public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DownloadManagerActivity activity;
    public final DownloadSeries item;

    public DownloadDialogClickListener(DownloadManagerActivity activity, DownloadSeries item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.kind) {
            case 0: {
                // The dialog and the button index are passed on so the handler can tell which
                // button was pressed. A swipe delete confirms like a normal delete.
                DownloadManagerActivity.confirmSeriesDelete(this.activity, this.item, dialogInterface, which);
                return;
            }
            default: {
                DownloadManagerActivity.confirmSeriesDelete(this.activity, this.item, dialogInterface, which);
                return;
            }
        }
    }
}
