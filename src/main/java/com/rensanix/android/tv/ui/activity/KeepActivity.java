package com.rensanix.android.tv.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityKeepBinding;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.lvdou.AdSdkUtils;
import com.rensanix.android.tv.ui.adapter.KeepAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import unnamed.AppConfig;
import unnamed.DialogClickDispatcher;
import unnamed.LongFunctionAdapter;
import unnamed.KeepClickListener;
import unnamed.KeepItem;

/**
 * The favourite videos of the current config. An item opens its video; the delete button (or a long
 * click on an item) turns delete mode on and off, the clear button clears all after the dialog's yes.
 */
public class KeepActivity extends BaseActivity implements KeepAdapter.OnClickListener {

    private ActivityKeepBinding mBinding;
    private KeepAdapter mAdapter;

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityKeepBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter = new KeepAdapter(this));
        // The ad is asked for once, as the screen is built, not on each resume.
        AdSdkUtils.show(this, new LongFunctionAdapter(3));
    }

    @Override
    protected void initEvent() {
        mBinding.delete.setOnClickListener(new KeepClickListener(this, 0));
        mBinding.clear.setOnClickListener(new KeepClickListener(this, 1));
    }

    /** The list is read again each time the screen shows, as the video screen may have changed it. */
    @Override
    protected void onResume() {
        super.onResume();
        getKeep();
    }

    private void getKeep() {
        // Keyed by the current cid, so a config changed between resumes shows its own favourites.
        mAdapter.setItems(AppDatabase.get().getKeepDao().getVod(AppConfig.getCid()));
    }

    /** The ad stand-in's event: no ad was shown, and the screen goes on. */
    public static void onAdSdkEvent(int event) {
    }

    @Override
    public void onItemClick(KeepItem item) {
        // A key holds site key and video id joined by "@@@", e.g. "a@@@12" gives "a" and "12";
        // every key must hold it, or key[1] is out of range.
        String[] key = item.getKey().split("@@@");
        startActivity(new Intent(this, VideoActivity.class).putExtra("key", key[0]).putExtra("id", key[1]).putExtra("name", item.getName()).putExtra("pic", item.getPic()));
    }

    @Override
    public void onItemDelete(KeepItem item) {
        // Deleted by cid and key, as favourites are kept per config; the list isn't read again.
        AppDatabase.get().getKeepDao().delete(AppConfig.getCid(), item.getKey());
        mAdapter.remove(item);
    }

    @Override
    public void onDeleteChanged() {
        // The same labels as the history screen.
        mBinding.delete.setText(mAdapter.isDelete() ? R.string.history_done : R.string.history_delete);
    }

    /** The delete button: delete mode on or off. */
    public static void onDeleteClick(KeepActivity activity, View view) {
        activity.mAdapter.setDelete(!activity.mAdapter.isDelete());
    }

    /** The clear button asks first. */
    public static void onClearClick(KeepActivity activity, View view) {
        // No passes a null listener, so it only dismisses.
        new MaterialAlertDialogBuilder(activity).setMessage(R.string.keep_clear_confirm).setPositiveButton(R.string.dialog_positive, new DialogClickDispatcher(activity, 6)).setNegativeButton(R.string.dialog_negative, null).show();
    }

    /** The dialog's yes: the config's video favourites go. */
    public static void onDialogClick(KeepActivity activity, DialogInterface dialog, int which) {
        AppDatabase.get().getKeepDao().delete(AppConfig.getCid());
        // Read again rather than cleared in the adapter, so the list shows what the database
        // holds.
        activity.getKeep();
    }
}
