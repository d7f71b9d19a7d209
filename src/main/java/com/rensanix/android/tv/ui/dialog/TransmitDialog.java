package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.catvod.net.OkHttp;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogTransmitBinding;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import java.io.File;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import unnamed.AppConfig;
import unnamed.DialogToastHelper;
import unnamed.RestoreTask;
import unnamed.RestoreUploader;
import unnamed.TransmitDialogClickListener;

/**
 * Sends one kind of thing (TransmitActionDialog) to another device running the app: its address (its
 * local server) and, for a link or a config address, the text. A link posts do=transmit, type=push; a
 * config address type=push_config; the history and favourites of the config in use go to the device's
 * sync route (do=sync, type=upload); once the device has it the dialog closes (TransmitCallback, then
 * onTransmitDone), a failure is told. The backup (SettingFragment.getBackup) is uploaded with
 * type=push_restore off the main thread (RestoreTask, RestoreUploader) under a progress.
 */
public class TransmitDialog {

    public static final int LINK = 0, CONFIG = 1, HISTORY = 2, BACKUP = 3;

    private final SettingFragment fragment;
    private final DialogTransmitBinding binding;
    private final int kind;
    private AlertDialog dialog;

    public static TransmitDialog create(SettingFragment fragment, int kind) {
        return new TransmitDialog(fragment, kind);
    }

    public TransmitDialog(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.binding = DialogTransmitBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        // A config address starts as the one in use and can be edited before sending.
        if (kind == CONFIG) binding.text.setText(AppConfig.Holder.INSTANCE.config.getUrl());
        // Hiding the text row is how onSendClick skips the empty-text check for these two kinds.
        if (kind == HISTORY || kind == BACKUP) binding.text.setVisibility(View.GONE);
        binding.send.setOnClickListener(new TransmitDialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new TransmitDialogClickListener(this, 1));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_transmit).setView(binding.getRoot()).show();
    }

    /** The device's address without a trailing slash. */
    private String getAddress() {
        String address = binding.address.getText().toString().trim();
        // Only one slash is cut, so an address ending in "/" joins "/action" as ".../action", not
        // "...//action".
        return address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    public static void onSendClick(TransmitDialog dialog, View view) {
        String address = dialog.getAddress();
        String text = dialog.binding.text.getText().toString().trim();
        // && binds before ||, so this returns when the address is empty, or when the text row is
        // shown and empty. Nothing is told.
        if (address.isEmpty() || text.isEmpty() && dialog.binding.text.getVisibility() == View.VISIBLE) return;
        try {
            // This is only a check. A malformed address makes HttpUrl.get throw
            // IllegalArgumentException, and its message is toasted below.
            HttpUrl.get(address);
            if (dialog.kind == BACKUP) {
                sendBackup(dialog, address);
                return;
            }
            Call call = dialog.kind == HISTORY ? SyncDialog.upload(address) : transmit(address, dialog.kind == CONFIG ? "push_config" : "push", text);
            call.enqueue(new TransmitCallback(dialog));
        } catch (IllegalArgumentException e) {
            // String.valueOf turns a null message into "null" instead of failing.
            DialogToastHelper.showToastText(String.valueOf(e.getMessage()));
        }
    }

    /** A link or config address (url) to a device's transmit route (its address without a trailing slash), of the type. */
    public static Call transmit(String address, String type, String url) {
        // The url goes in the form body, where FormBody encodes it; the type is joined into the
        // query as given.
        return OkHttp.newCall(OkHttp.client(), address.concat("/action?do=transmit&type=").concat(type), new FormBody.Builder().add("url", url).build());
    }

    /** The backup the settings made, uploaded off the main thread; the progress closes on the device's answer. */
    private static void sendBackup(TransmitDialog dialog, String address) {
        File backup = SettingFragment.getBackup();
        // This is checked before the progress shows, so a missing file leaves the dialog open.
        if (!backup.exists()) {
            DialogToastHelper.showToastText(App.get().getString(R.string.setting_restore_none));
            return;
        }
        DialogToastHelper.showProgress(dialog.fragment.requireActivity());
        // The dialog closes here, and the progress stays until the upload answers.
        dialog.dialog.dismiss();
        App.execute(new RestoreTask(new RestoreUploader(dialog, address), backup));
    }

    public static void onCancelClick(TransmitDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    public static void onTransmitDone(TransmitDialog dialog) {
        DialogToastHelper.showToastText(App.get().getString(R.string.transmit_done));
        dialog.dialog.dismiss();
    }
}
