/*
 * Shows the crash screen for an intent prepared by CustomActivityOnCrash, with listeners wired in
 * initEvent to the details, restart and close views. Details opens an alert whose copy button puts
 * the same error text on the clipboard through onDialogClick. Restart and close both read the
 * library's config back from the intent that opened this screen.
 */
package com.rensanix.android.tv.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityCrashBinding;
import com.rensanix.android.tv.ui.base.BaseActivity;

import unnamed.CrashClickListener;
import unnamed.DialogClickDispatcher;
import unnamed.DialogToastHelper;

/**
 * The crash screen that App names to CustomActivityOnCrash: the error's details (which can be copied),
 * a restart and a close.
 */
public class CrashActivity extends BaseActivity {

    private ActivityCrashBinding mBinding;

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityCrashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initEvent() {
        mBinding.details.setOnClickListener(new CrashClickListener(this, 0));
        mBinding.restart.setOnClickListener(new CrashClickListener(this, 1));
        mBinding.close.setOnClickListener(new CrashClickListener(this, 2));
    }

    private String getDetails() {
        // The details are read from the intent on each call, so the dialog and the clipboard get
        // identical text without anything being stored.
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
    }

    public static void onDetailsClick(CrashActivity activity, View view) {
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.crash_details).setMessage(activity.getDetails()).setPositiveButton(R.string.crash_copy, new DialogClickDispatcher(activity, 2)).show();
    }

    public static void onRestartClick(CrashActivity activity, View view) {
        // The config comes from this activity's intent, which the library filled when it opened
        // the crash screen.
        CustomActivityOnCrash.restartApplication(activity, CustomActivityOnCrash.getConfigFromIntent(activity.getIntent()));
    }

    public static void onCloseClick(CrashActivity activity, View view) {
        CustomActivityOnCrash.closeApplication(activity, CustomActivityOnCrash.getConfigFromIntent(activity.getIntent()));
    }

    public static void onDialogClick(CrashActivity activity, DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        // The clip's label reuses the crash_details string that titles the dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.crash_details), activity.getDetails()));
        // The dialog needs no explicit dismiss, since an AlertDialog's positive button closes it
        // by default.
        DialogToastHelper.showToast(R.string.crash_copied);
    }
}
