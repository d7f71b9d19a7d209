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
        // Indexes 0 to 3 map to x, p, w and k. Any other value, including a negative one, runs h.
        switch (this.index) {
            case 0:
                DownloadManagerActivity.x(this.finalCallbackAdapter, view);
                return;
            case 1:
                DownloadManagerActivity.p(this.finalCallbackAdapter, view);
                return;
            case 2:
                DownloadManagerActivity.w(this.finalCallbackAdapter, view);
                return;
            case 3:
                DownloadManagerActivity.k(this.finalCallbackAdapter, view);
                return;
            default:
                DownloadManagerActivity.h(this.finalCallbackAdapter, view);
                return;
        }
    }
}
