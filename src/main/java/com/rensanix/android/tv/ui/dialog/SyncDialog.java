package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.catvod.net.OkHttp;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogSyncBinding;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import java.util.Arrays;

import okhttp3.Call;
import okhttp3.FormBody;
import unnamed.AppConfig;
import unnamed.DialogToastHelper;
import unnamed.History;
import unnamed.KeepItem;
import unnamed.SyncDialogClickListener;
import unnamed.ViewActionRunnable;

/**
 * Syncs the history and favourites of the config in use with another device running the app (its local
 * server, at the address typed): upload posts them (do=sync, type=upload) and the device files them under
 * its own config; download asks the device for its own (type=download) and files them here. Either way
 * the dialog closes once done (onSyncDone), a failure is told.
 */
public class SyncDialog {

    private final SettingFragment fragment;
    private final DialogSyncBinding binding;
    private AlertDialog dialog;

    public static SyncDialog create(SettingFragment fragment) {
        return new SyncDialog(fragment);
    }

    public SyncDialog(SettingFragment fragment) {
        this.fragment = fragment;
        this.binding = DialogSyncBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        binding.upload.setOnClickListener(new SyncDialogClickListener(this, 0));
        binding.download.setOnClickListener(new SyncDialogClickListener(this, 1));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_sync).setView(binding.getRoot()).show();
    }

    /** The device's address without a trailing slash. */
    private String getAddress() {
        String address = binding.address.getText().toString().trim();
        return address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    /** The upload of this device's data() to a device's sync route (its address without a trailing slash). */
    public static Call upload(String address) {
        // data() runs when the call is built, on the caller's thread, and includes both database
        // reads.
        return OkHttp.newCall(OkHttp.client(), address.concat("/action?do=sync&type=upload"), new FormBody.Builder().add("data", data()).build());
    }

    /** This device's history and favourites of the config in use, as JSON. */
    public static String data() {
        JsonObject object = new JsonObject();
        // Both lists are filtered by the config in use, so another config's entries are not sent.
        object.add("history", App.gson().toJsonTree(AppDatabase.get().getHistoryDao().getByCidOrderByCreateTime(AppConfig.getCid())));
        object.add("keep", App.gson().toJsonTree(AppDatabase.get().getKeepDao().getVod(AppConfig.getCid())));
        return object.toString();
    }

    /** Files another device's history and favourites (as data() gives them) under the config in use. */
    public static void save(String data) {
        // Throws if the text is not a JSON object.
        JsonObject object = JsonParser.parseString(data).getAsJsonObject();
        // Histories are saved as they came; only favourites are rebuilt below.
        History.saveAll(Arrays.asList(App.gson().fromJson(object.get("history"), History[].class)));
        for (KeepItem item : App.gson().fromJson(object.get("keep"), KeepItem[].class)) {
            // Each favourite keeps its key, type, name and picture but is filed under this
            // device's config id instead of the sender's.
            AppDatabase.get().getKeepDao().insertOrUpdate(new KeepItem(item.getKey(), AppConfig.getCid(), item.getType(), item.getName(), item.getPic()));
        }
    }

    public static void onUploadClick(SyncDialog dialog, View view) {
        String address = dialog.getAddress();
        // An empty address does nothing and shows no message.
        if (address.isEmpty()) return;
        try {
            upload(address).enqueue(new SyncCallback(dialog));
            // Progress shows only after the call is queued. A url the request cannot be built from
            // throws first, so no progress is left open.
            DialogToastHelper.showProgress(dialog.fragment.requireActivity());
        } catch (IllegalArgumentException e) {
            // valueOf gives text to show even when the message is null.
            DialogToastHelper.showToastText(String.valueOf(e.getMessage()));
        }
    }

    /** The device's answer is filed off the main thread, then the dialog closes (ViewActionRunnable 19). */
    public static void onDownloadClick(SyncDialog dialog, View view) {
        String address = dialog.getAddress();
        if (address.isEmpty()) return;
        try {
            OkHttp.newCall(address.concat("/action?do=sync&type=download")).enqueue(new Callback() {
                @Override
                public void success(String result) {
                    // Saving writes to the database, so it runs off the main thread; only the
                    // close is posted back.
                    App.execute(() -> {
                        save(result);
                        App.post(new ViewActionRunnable(dialog, 19));
                    });
                }

                @Override
                public void error(String msg) {
                    // A failure takes the same path as an upload failure: the message is shown and
                    // the progress closes.
                    new SyncCallback(dialog).error(msg);
                }
            });
            DialogToastHelper.showProgress(dialog.fragment.requireActivity());
        } catch (IllegalArgumentException e) {
            DialogToastHelper.showToastText(String.valueOf(e.getMessage()));
        }
    }

    public static void onSyncDone(SyncDialog dialog) {
        DialogToastHelper.dismissProgress();
        DialogToastHelper.showToastText(App.get().getString(R.string.sync_done));
        // The progress and the sync dialog both close; dialog was set in show().
        dialog.dialog.dismiss();
    }
}
