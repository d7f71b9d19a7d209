/*
 * Each row of this page shows a value read back from Prefers or PlayerSettings, and every change
 * writes Prefers first and then calls setValues, so the texts always follow what is stored rather
 * than any field of the fragment. The two choice dialogs preselect the stored index, and their
 * static handlers get the fragment from the click listener, store the pick, redraw the texts and
 * dismiss. The two switch rows share toggle, and clearing the cache asks for a confirm before
 * anything is deleted.
 */
package com.rensanix.android.tv.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.FragmentSettingCustomBinding;
import com.rensanix.android.tv.ui.base.BaseFragment;

import java.io.File;

import unnamed.DialogToastHelper;
import unnamed.PlayerSettings;
import unnamed.SettingDialogClickListener;
import unnamed.ToastRunnable;

/**
 * The app's own settings: the language (a pick, onLanguageSelected, redraws the screen on show through
 * applySetting), how long a loaded config serves before its server is asked again (onConfigCacheSelected),
 * aggregated search and the site name on home (switches), and clearing the cache after a confirm
 * (onClearConfirmed).
 */
public class SettingCustomFragment extends BaseFragment {

    /**
     * Set in getBinding; initView and initEvent use it afterwards, so getBinding must run before
     * them.
     */
    private FragmentSettingCustomBinding mBinding;

    public static SettingCustomFragment newInstance() {
        return new SettingCustomFragment();
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentSettingCustomBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        setValues();
    }

    @Override
    protected void initEvent() {
        mBinding.language.setOnClickListener(this::onLanguage);
        mBinding.cache.setOnClickListener(this::onCache);
        mBinding.aggregated.setOnClickListener(view -> toggle("aggregated_search"));
        mBinding.displayName.setOnClickListener(view -> toggle("home_display_name"));
        mBinding.clear.setOnClickListener(this::onClear);
    }

    private void setValues() {
        // The stored language index selects an entry of select_language directly, so the array's
        // order must match the values stored by onLanguageSelected.
        mBinding.languageText.setText(getResources().getStringArray(R.array.select_language)[PlayerSettings.getLanguage()]);
        // getConfigCache caps the index, so a stored 4 still shows the third entry.
        mBinding.cacheText.setText(getResources().getStringArray(R.array.select_config_cache)[getConfigCache()]);
        mBinding.aggregatedText.setText(Prefers.getBoolean("aggregated_search") ? R.string.setting_on : R.string.setting_off);
        mBinding.displayNameText.setText(PlayerSettings.isHomeDisplayNameEnabled() ? R.string.setting_on : R.string.setting_off);
    }

    /** 0, 1 or 2: Config.isCacheValid adds 12 hours a step. */
    private static int getConfigCache() {
        // A missing key reads as 0. Values above 2 are shown and preselected as 2, while Prefers
        // keeps what was stored; for example, a stored 4 stays 4.
        return Math.min(Prefers.getInt("config_cache", 0), 2);
    }

    private void toggle(String key) {
        // Writes the negation of the stored value and then re-reads every row, so the row text
        // follows the new value.
        Prefers.put(key, !Prefers.getBoolean(key));
        setValues();
    }

    private void onLanguage(View view) {
        new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.custom_language).setSingleChoiceItems(R.array.select_language, PlayerSettings.getLanguage(), new SettingDialogClickListener(this, 0)).show();
    }

    private void onCache(View view) {
        new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.custom_config_cache).setSingleChoiceItems(R.array.select_config_cache, getConfigCache(), new SettingDialogClickListener(this, 2)).show();
    }

    private void onClear(View view) {
        // The negative button has no listener, so cancelling only closes the dialog and nothing is
        // deleted.
        new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.custom_clear).setMessage(R.string.custom_clear_confirm).setPositiveButton(R.string.dialog_positive, new SettingDialogClickListener(this, 1)).setNegativeButton(R.string.dialog_negative, null).show();
    }

    private static void delete(File file) {
        // Depth first: a directory's children are removed before the directory itself, because
        // File.delete does not remove a non-empty directory. The result of each delete is not
        // checked.
        if (file.isDirectory()) for (File child : Path.list(file)) delete(child);
        file.delete();
    }

    /** language */
    public static void onLanguageSelected(SettingCustomFragment fragment, DialogInterface dialog, int which) {
        // The index of the pick in select_language is stored as is.
        Prefers.put("language", which);
        fragment.setValues();
        dialog.dismiss();
        // This runs as a posted task, after the current click handling has returned.
        App.post(new ToastRunnable(10));
    }

    /** clear the cache */
    public static void onClearConfirmed(SettingCustomFragment fragment, DialogInterface dialog, int which) {
        // Only the entries inside the cache directory are removed; the directory itself stays.
        for (File file : Path.list(Path.cache())) delete(file);
        DialogToastHelper.showToastText(fragment.getString(R.string.custom_clear_done));
        dialog.dismiss();
    }

    /** config cache */
    public static void onConfigCacheSelected(SettingCustomFragment fragment, DialogInterface dialog, int which) {
        // The raw index is stored; getConfigCache caps it at 2 when it is read.
        Prefers.put("config_cache", which);
        fragment.setValues();
        dialog.dismiss();
    }

    /** The screen on show is drawn again, so its texts follow the language. */
    public static void applySetting() {
        Activity activity = App.activity();
        // When no activity is on show (null), nothing is recreated.
        if (activity != null) activity.recreate();
    }
}
