package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;

/**
 * The index fixed at construction decides which static DownloadManagerActivity handler a click
 * runs.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int index;

    public final DownloadManagerActivity finalCallbackAdapter;

    public ViewClickListener(DownloadManagerActivity downloadManagerActivity, int index) {
        this.index = index;
        this.finalCallbackAdapter = downloadManagerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 map to the back, clear-all, add-test and downloading-tab buttons. Any other
        // value, including a negative one, runs the completed-tab button.
        switch (this.index) {
            case 0:
                DownloadManagerActivity.handleBackClick(this.finalCallbackAdapter, view);
                return;
            case 1:
                DownloadManagerActivity.handleClearAllClick(this.finalCallbackAdapter, view);
                return;
            case 2:
                DownloadManagerActivity.handleAddTestClick(this.finalCallbackAdapter, view);
                return;
            case 3:
                DownloadManagerActivity.handleDownloadingTabClick(this.finalCallbackAdapter, view);
                return;
            default:
                DownloadManagerActivity.handleCompletedTabClick(this.finalCallbackAdapter, view);
                return;
        }
    }
}
