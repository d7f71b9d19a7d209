/*
 * An alert dialog with a slider for the buffer setting. show reads the stored value, and the
 * buttons' listeners call the static handlers, which write the value through the settings
 * fragment. Cancelling leaves the setting as it was.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogBufferBinding;
import com.rensanix.android.tv.ui.fragment.SettingPlayerFragment;

import unnamed.BufferClickListener;

/**
 * The player's buffer, 1 to 10: the slider starts at the stored value; confirming (onPositiveClick) hands the
 * slider's value to the player settings, cancelling (onNegativeClick) closes.
 */
public class BufferDialog {

    private final SettingPlayerFragment fragment;
    private final DialogBufferBinding binding;

    public static BufferDialog create(SettingPlayerFragment fragment) {
        return new BufferDialog(fragment);
    }

    public BufferDialog(SettingPlayerFragment fragment) {
        this.fragment = fragment;
        this.binding = DialogBufferBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        // The slider counts from 0 and the setting from 1, so a stored 5 puts the slider at 4.
        binding.slider.setProgress(SettingPlayerFragment.getBuffer() - 1);
        new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.player_buffer).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, new BufferClickListener(this, 0)).setNegativeButton(R.string.dialog_negative, new BufferClickListener(this, 1)).show();
    }

    public static void onPositiveClick(BufferDialog dialog, DialogInterface dialogInterface, int which) {
        // The reverse shift: slider 4 stores buffer 5.
        dialog.fragment.setBuffer(dialog.binding.slider.getProgress() + 1);
        dialogInterface.dismiss();
    }

    public static void onNegativeClick(BufferDialog dialog, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
