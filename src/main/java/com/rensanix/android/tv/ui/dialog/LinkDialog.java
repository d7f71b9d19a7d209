/*
 * Takes a link from a text field and, on OK, posts it through App.post for the video activity; the
 * paste button fills the field from the clipboard. The binding inflated in the constructor is the
 * state shared by show and the static handlers, which the click listener objects call with this
 * instance. Cancel and OK both close the dialog.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogLinkBinding;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import unnamed.ClickDispatcher;
import unnamed.LinkDialogClickListener;
import unnamed.VideoActivityTask;

/**
 * A link to play, typed or pasted; confirming hands it to the video screen (onLinkText).
 */
public class LinkDialog {

    private final VideoActivity activity;
    private final DialogLinkBinding binding;

    public static LinkDialog create(VideoActivity activity) {
        return new LinkDialog(activity);
    }

    public LinkDialog(VideoActivity activity) {
        this.activity = activity;
        // Inflated with no parent, so show can hand its root to the alert builder as the dialog's
        // own view.
        this.binding = DialogLinkBinding.inflate(LayoutInflater.from(activity));
    }

    public void show() {
        binding.paste.setOnClickListener(new ClickDispatcher(this, 5));
        new MaterialAlertDialogBuilder(activity).setTitle(R.string.video_link).setView(binding.getRoot()).setPositiveButton(android.R.string.ok, new LinkDialogClickListener(this, 0)).setNegativeButton(android.R.string.cancel, new LinkDialogClickListener(this, 1)).show();
    }

    /** paste: the clipboard's text goes into the field. */
    public static void onViewClicked(LinkDialog dialog, View view) {
        ClipboardManager manager = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // No clip, or a clip with zero items, leaves the field as it was.
        if (clip == null || clip.getItemCount() == 0) return;
        // coerceToText also turns a URI or intent item into text, and gives empty text rather than
        // null when nothing fits, so the length call below always has a value.
        CharSequence text = clip.getItemAt(0).coerceToText(dialog.activity);
        dialog.binding.text.setText(text);
        // Puts the cursor after the pasted text.
        dialog.binding.text.setSelection(text.length());
    }

    public static void onPositiveClick(LinkDialog dialog, DialogInterface dialogInterface, int which) {
        String text = dialog.binding.text.getText().toString().trim();
        if (!text.isEmpty()) App.post(new VideoActivityTask(dialog.activity, text, 1));
        dialogInterface.dismiss();
    }

    public static void onNegativeClick(LinkDialog dialog, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
