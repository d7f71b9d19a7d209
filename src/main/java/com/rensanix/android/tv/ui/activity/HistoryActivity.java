package com.rensanix.android.tv.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityHistoryBinding;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.adapter.HistoryAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import unnamed.AppConfig;
import unnamed.DialogClickDispatcher;
import unnamed.FunctionAdapter;
import unnamed.History;
import unnamed.HistoryClickListener;

/**
 * The history of the current config, newest first. An item opens its video at its episode and
 * position; the delete button (or a long click on an item) turns delete mode on and off, the clear
 * button clears all after the dialog's yes.
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnClickListener {

    private ActivityHistoryBinding mBinding;
    private HistoryAdapter mAdapter;

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter = new HistoryAdapter(this));
        // The ad is asked for once, as the screen is built, not on each resume.
        AdSdkUtils.show(this, new FunctionAdapter(0));
    }

    @Override
    protected void initEvent() {
        mBinding.delete.setOnClickListener(new HistoryClickListener(this, 0));
        mBinding.clear.setOnClickListener(new HistoryClickListener(this, 1));
    }

    /** The list is read again each time the screen shows, as a video played from it moves it up. */
    @Override
    protected void onResume() {
        super.onResume();
        getHistory();
    }

    private void getHistory() {
        // Keyed by the current cid, so a config changed between resumes shows its own history.
        mAdapter.setItems(AppDatabase.get().getHistoryDao().getByCidOrderByCreateTime(AppConfig.getCid()));
    }

    /** The ad stand-in's event: no ad was shown, and the screen goes on. */
    public static void onAdSdkEvent(int event) {
    }

    @Override
    public void onItemClick(History item) {
        // The history's part id is what goes as "id".
        startActivity(new Intent(this, VideoActivity.class).putExtra("key", item.getSiteKey()).putExtra("id", item.getPartId()).putExtra("name", item.getName()).putExtra("pic", item.getPic()));
    }

    @Override
    public void onItemDelete(History item) {
        // Removed from the database and the adapter apart, so the list isn't read again.
        item.delete();
        mAdapter.remove(item);
    }

    @Override
    public void onDeleteChanged() {
        // Called as delete mode flips, from the button or a long click; done shows while it is on.
        mBinding.delete.setText(mAdapter.isDelete() ? R.string.history_done : R.string.history_delete);
    }

    /** The delete button: delete mode on or off. */
    public static void onDeleteClick(HistoryActivity activity, View view) {
        activity.mAdapter.setDelete(!activity.mAdapter.isDelete());
    }

    /** The clear button asks first. */
    public static void onClearClick(HistoryActivity activity, View view) {
        // No passes a null listener, so it only dismisses.
        new MaterialAlertDialogBuilder(activity).setMessage(R.string.history_clear_confirm).setPositiveButton(R.string.dialog_positive, new DialogClickDispatcher(activity, 5)).setNegativeButton(R.string.dialog_negative, null).show();
    }

    /** The dialog's yes: the config's whole history goes. */
    public static void onDialogClick(HistoryActivity activity, DialogInterface dialog, int which) {
        // Only the current config's history; other configs keep theirs.
        AppDatabase.get().getHistoryDao().deleteByCid(AppConfig.getCid());
        // Read again rather than cleared in the adapter, so the list shows what the database
        // holds.
        activity.getHistory();
    }
}
