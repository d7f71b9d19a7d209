/*
 * Routes clicks from the download list and the series episode list to a DownloadManagerActivity;
 * one object implements all four listener interfaces, so both adapters can share it. A plain click
 * on an item or an episode plays that record. A long click on a record opens the delete dialog,
 * and a long click on a series opens the series dialog.
 */
package unnamed;

import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.adapter.DownloadAdapter;
import com.rensanix.android.tv.ui.adapter.DownloadSeriesAdapter;

public final class DownloadClickListener implements DownloadAdapter.OnItemClickListener, DownloadAdapter.OnItemLongClickListener, DownloadSeriesAdapter.OnEpisodeClickListener, DownloadSeriesAdapter.OnItemLongClickListener {
    public final DownloadManagerActivity activity;

    public DownloadClickListener(DownloadManagerActivity downloadManagerActivity) {
        this.activity = downloadManagerActivity;
    }

    @Override
    public void onEpisodeClick(DownloadRecord downloadRecord) {
        DownloadManagerActivity.playRecordVideo(this.activity, downloadRecord);
    }

    @Override
    public void onItemClick(DownloadRecord downloadRecord) {
        DownloadManagerActivity.playRecordVideo(this.activity, downloadRecord);
    }

    @Override
    public void onItemLongClick(DownloadRecord downloadRecord) {
        DownloadManagerActivity.showRecordDeleteDialog(this.activity, downloadRecord);
    }

    @Override
    public void onItemLongClick(DownloadSeries downloadSeries) {
        DownloadManagerActivity.showSeriesDialog(this.activity, downloadSeries);
    }
}
