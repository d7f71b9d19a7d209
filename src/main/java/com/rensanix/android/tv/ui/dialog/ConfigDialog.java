package com.rensanix.android.tv.ui.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogConfigBinding;
import com.rensanix.android.tv.ui.activity.ScanActivity;
import com.rensanix.android.tv.ui.adapter.ConfigAdapter;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import unnamed.AppConfig;
import unnamed.ClickDispatcher;
import unnamed.ConfigDialogClick;
import unnamed.Config;

/**
 * The config address, typed or scanned: the field starts with the address in use; confirming (onPositiveClick)
 * makes the typed address the config (a config row of type 0) and loads it; the scan button opens
 * ScanActivity, whose address comes back to the settings page as a ScanEvent. Below, the stored
 * configs (ConfigAdapter) can be used again or deleted. Of type 1 it is the live address, typed or
 * stored (no scan), which the settings' live entry takes in use (SettingFragment.setLive).
 */
public class ConfigDialog implements ConfigAdapter.OnClickListener {

    private final SettingFragment fragment;
    private final DialogConfigBinding binding;
    private final int type;
    private DialogInterface dialog;

    public static ConfigDialog create(SettingFragment fragment) {
        return new ConfigDialog(fragment, 0);
    }

    public static ConfigDialog create(SettingFragment fragment, int type) {
        return new ConfigDialog(fragment, type);
    }

    public ConfigDialog(SettingFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
        this.binding = DialogConfigBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        // Type 0 shows the config in use; any other type shows the live address.
        String url = type == 0 ? AppConfig.Holder.INSTANCE.config.getUrl() : Config.live().getUrl();
        binding.text.setText(url);
        // The cursor goes to the end; a null address puts it at 0.
        binding.text.setSelection(url == null ? 0 : url.length());
        binding.scan.setOnClickListener(new ClickDispatcher(this, 1));
        // Only the config can be scanned; the live dialog hides the button.
        binding.scan.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.recycler.setAdapter(new ConfigAdapter(this, type));
        // The dialog is kept so that choosing a stored config can close it.
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(type == 0 ? R.string.setting_config : R.string.setting_live).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, new ConfigDialogClick(this, 0)).setNegativeButton(R.string.dialog_negative, new ConfigDialogClick(this, 1)).show();
    }

    /** A stored config, used again. */
    @Override
    public void onConfigClick(Config config) {
        use(config);
        dialog.dismiss();
    }

    private void use(Config config) {
        // Type 0 sets the config; every other type sets the live address.
        if (type == 0) fragment.setConfig(config);
        else fragment.setLive(config);
    }

    /** scan */
    public static void onViewClicked(ConfigDialog dialog, View view) {
        ScanActivity.start(dialog.fragment.requireActivity());
    }

    public static void onPositiveClick(ConfigDialog dialog, DialogInterface dialogInterface, int which) {
        // The typed address is trimmed and paired with the dialog's type. A typed live address
        // therefore becomes a live row, and the config address a row of type 0.
        dialog.use(Config.findOrCreate(dialog.type, dialog.binding.text.getText().toString().trim()));
        dialogInterface.dismiss();
    }

    public static void onNegativeClick(ConfigDialog dialog, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
