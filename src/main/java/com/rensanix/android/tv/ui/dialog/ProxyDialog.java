/*
 * Edits the stored proxy string. show fills the field from the Prefers key "proxy" and builds the
 * alert, whose two button listeners call the static handlers with this instance. Nothing is
 * written to Prefers here; the fragment's setProxy receives the text.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogProxyBinding;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import unnamed.ProxyDialogClick;

/**
 * The proxy for the app's requests ("http://host:port" or "socks5://host:port"): the field starts
 * with the stored one; confirming (onPositiveClick) hands the trimmed text to the settings page, blank meaning
 * none; cancelling (onNegativeClick) closes.
 */
public class ProxyDialog {

    private final SettingFragment fragment;
    private final DialogProxyBinding binding;

    public static ProxyDialog create(SettingFragment fragment) {
        return new ProxyDialog(fragment);
    }

    public ProxyDialog(SettingFragment fragment) {
        this.fragment = fragment;
        // Inflated from the fragment's context, while show uses requireActivity, so the fragment
        // must still be attached when show runs.
        this.binding = DialogProxyBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        String proxy = Prefers.getString("proxy");
        binding.text.setText(proxy);
        // The cursor goes after the stored value; an empty value leaves it at 0.
        binding.text.setSelection(proxy.length());
        new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_proxy).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, new ProxyDialogClick(this, 0)).setNegativeButton(R.string.dialog_negative, new ProxyDialogClick(this, 1)).show();
    }

    public static void onPositiveClick(ProxyDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.fragment.setProxy(dialog.binding.text.getText().toString().trim());
        dialogInterface.dismiss();
    }

    public static void onNegativeClick(ProxyDialog dialog, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
