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

import okhttp3.FormBody;
import unnamed.DialogToastHelper;
import unnamed.TransmitDialogClickListener;

/**
 * Sends a link to another device running the app: its address (its local server) and the link; send
 * posts do=transmit, type=push to the device's action route; once the device has it the dialog closes
 * (TransmitDialog$1, then onTransmitDone), a failure is told.
 */
public class TransmitDialog {

    private final SettingFragment fragment;
    private final DialogTransmitBinding binding;
    private AlertDialog dialog;

    public static TransmitDialog create(SettingFragment fragment) {
        return new TransmitDialog(fragment);
    }

    public TransmitDialog(SettingFragment fragment) {
        this.fragment = fragment;
        this.binding = DialogTransmitBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        binding.send.setOnClickListener(new TransmitDialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new TransmitDialogClickListener(this, 1));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_transmit).setView(binding.getRoot()).show();
    }

    /** The device's address without a trailing slash. */
    private String getAddress() {
        String address = binding.address.getText().toString().trim();
        return address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    public static void onSendClick(TransmitDialog dialog, View view) {
        String address = dialog.getAddress();
        String text = dialog.binding.text.getText().toString().trim();
        if (address.isEmpty() || text.isEmpty()) return;
        FormBody body = new FormBody.Builder().add("url", text).build();
        try {
            OkHttp.newCall(OkHttp.client(), address.concat("/action?do=transmit&type=push"), body).enqueue(new TransmitDialog$1(dialog));
        } catch (IllegalArgumentException e) {
            DialogToastHelper.showToastText(String.valueOf(e.getMessage()));
        }
    }

    public static void onCancelClick(TransmitDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    public static void onTransmitDone(TransmitDialog dialog) {
        DialogToastHelper.showToastText(App.get().getString(R.string.transmit_done));
        dialog.dialog.dismiss();
    }
}
