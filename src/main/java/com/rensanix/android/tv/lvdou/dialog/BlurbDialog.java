package com.rensanix.android.tv.lvdou.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.databinding.DialogBlurbBinding;
import com.rensanix.android.tv.lvdou.AdSdkUtils;

import unnamed.ClickDispatcher;
import unnamed.ExtractorSelector;

/**
 * A short text under its title, such as a notice in full, with an ad asked for beside it. A click on the
 * dialog closes it.
 */
public class BlurbDialog {

    private final Activity activity;
    private final DialogBlurbBinding binding;
    private AlertDialog dialog;

    public static BlurbDialog create(Activity activity) {
        return new BlurbDialog(activity);
    }

    public BlurbDialog(Activity activity) {
        this.activity = activity;
        this.binding = DialogBlurbBinding.inflate(LayoutInflater.from(activity));
    }

    public void show(String title, String text) {
        binding.title.setText(title);
        binding.text.setText(text);
        // The click listener is set before show, so the first click already closes the dialog.
        binding.getRoot().setOnClickListener(new ClickDispatcher(this, 0));
        // dialog is assigned before the ad is asked for, since the ad answer may come back within
        // that call.
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).show();
        // Ad events reach onAdEvent whatever the kind.
        AdSdkUtils.show(activity, new ExtractorSelector(0));
    }

    public static void onViewClicked(BlurbDialog dialog, View view) {
        // Dismisses the dialog from the latest show.
        dialog.dialog.dismiss();
    }

    /** The dialog stays as it is whatever becomes of its ad. */
    public static void onAdEvent(int event) {
    }
}
