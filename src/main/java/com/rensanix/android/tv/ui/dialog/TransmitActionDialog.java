package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogTransmitActionBinding;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import unnamed.TransmitClickListener;

/**
 * What to send to another device running the app (the settings' transmit row): a link, a config address,
 * the history and favourites of the config in use, or the backup; each closes this dialog and opens
 * TransmitDialog for its kind, which takes the device's address.
 */
public class TransmitActionDialog {

    private final SettingFragment fragment;
    private final DialogTransmitActionBinding binding;
    private AlertDialog dialog;

    public static TransmitActionDialog create(SettingFragment fragment) {
        return new TransmitActionDialog(fragment);
    }

    public TransmitActionDialog(SettingFragment fragment) {
        this.fragment = fragment;
        // The view is inflated once here; show() wires its rows and builds the dialog around it.
        this.binding = DialogTransmitActionBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        // Each row's listener carries this dialog and the TransmitDialog kind for that row.
        binding.link.setOnClickListener(new TransmitClickListener(this, TransmitDialog.LINK));
        binding.config.setOnClickListener(new TransmitClickListener(this, TransmitDialog.CONFIG));
        binding.history.setOnClickListener(new TransmitClickListener(this, TransmitDialog.HISTORY));
        binding.backup.setOnClickListener(new TransmitClickListener(this, TransmitDialog.BACKUP));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_transmit).setView(binding.getRoot()).show();
    }

    /**
     * Call only after show(), which sets dialog. This dialog is dismissed before the next one
     * opens, so only one transmit dialog is on screen.
     */
    private void open(int kind) {
        dialog.dismiss();
        TransmitDialog.create(fragment, kind).show();
    }

    /**
     * None of the four handlers reads the view; each only picks its kind.
     */
    public static void onLinkClick(TransmitActionDialog dialog, View view) {
        dialog.open(TransmitDialog.LINK);
    }

    public static void onConfigClick(TransmitActionDialog dialog, View view) {
        dialog.open(TransmitDialog.CONFIG);
    }

    public static void onHistoryClick(TransmitActionDialog dialog, View view) {
        dialog.open(TransmitDialog.HISTORY);
    }

    public static void onBackupClick(TransmitActionDialog dialog, View view) {
        dialog.open(TransmitDialog.BACKUP);
    }
}
