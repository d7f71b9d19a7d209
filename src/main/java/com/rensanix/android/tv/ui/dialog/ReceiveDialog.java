package com.rensanix.android.tv.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import unnamed.ClickDispatcher;

/**
 * A link another device sent (App hears its PushEvent), shown on the screen in front: play opens it in
 * the video screen (ClickDispatcher's default kind, onViewClicked), cancel closes it.
 */
public class ReceiveDialog {

    private final Activity activity;
    private final String url;
    private AlertDialog dialog;

    public static ReceiveDialog create(Activity activity, String url) {
        return new ReceiveDialog(activity, url);
    }

    public ReceiveDialog(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void show() {
        // Both buttons get null listeners, and the dialog is shown first, because getButton gives
        // nothing until then.
        dialog = new MaterialAlertDialogBuilder(activity).setTitle(R.string.receive_title).setMessage(url).setPositiveButton(R.string.receive_play, null).setNegativeButton(R.string.dialog_negative, null).show();
        // A listener set on the button itself replaces the alert's own close-on-click. The dialog
        // therefore closes only in onViewClicked, after the video screen starts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, 8));
    }

    public static void onViewClicked(ReceiveDialog dialog, View view) {
        VideoActivity.start(dialog.activity, dialog.url);
        dialog.dialog.dismiss();
    }
}
