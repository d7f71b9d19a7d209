/*
 * Click listener that sends a view click to one of five static DownloadManagerActivity handlers,
 * picked by the index fixed at construction, along with the held activity and the view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;

public final class ViewClickListener implements View.OnClickListener {

    public final int index;

    public final DownloadManagerActivity activity;

    /**
     * The activity stays referenced while the listener is attached, and the index cannot change
     * afterward.
     */
    public ViewClickListener(DownloadManagerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 3 map to the back, clear-all, add-test and downloading-tab buttons. Any other
        // value, including a negative one, runs the completed-tab button.
        switch (this.index) {
            // Each handler takes the activity first and the clicked view second.
            case 0:
                DownloadManagerActivity.handleBackClick(this.activity, view);
                return;
            case 1:
                DownloadManagerActivity.handleClearAllClick(this.activity, view);
                return;
            case 2:
                DownloadManagerActivity.handleAddTestClick(this.activity, view);
                return;
            case 3:
                DownloadManagerActivity.handleDownloadingTabClick(this.activity, view);
                return;
            default:
                DownloadManagerActivity.handleCompletedTabClick(this.activity, view);
                return;
        }
    }
}
