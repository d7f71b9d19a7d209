/*
 * Shows a dialog for editing the player's user-agent string, pre-filled from the "ua" preference,
 * and hands the trimmed text to the fragment's UaCallback when confirmed. show() builds the
 * dialog, loads the saved value and only then attaches the text and editor listeners. While the
 * user types, detect swaps a lone "c" or "o" for a preset string, and the append flag decides
 * whether that swap is still allowed.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogUaBinding;
import com.rensanix.android.tv.impl.UaCallback;
import com.rensanix.android.tv.ui.custom.CustomTextListener;
import com.github.catvod.utils.Prefers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class UaDialog {

    private final DialogUaBinding binding;
    private final UaCallback callback;
    /**
     * Stays null until show() runs; submitOnDone reads its positive button, so the editor listener
     * must not fire before the dialog exists.
     */
    private AlertDialog dialog;
    /**
     * True at start and again whenever the field is emptied; turned off once a preset is applied
     * or the text grows past one character.
     */
    private boolean append;

    public static UaDialog create(Fragment fragment) {
        return new UaDialog(fragment);
    }

    public UaDialog(Fragment fragment) {
        // The fragment must implement UaCallback, or this cast throws a ClassCastException while
        // the dialog is being built.
        this.callback = (UaCallback) fragment;
        this.binding = DialogUaBinding.inflate(LayoutInflater.from(fragment.getContext()));
        this.append = true;
    }

    private void detect(String text) {
        // A single "c" or "o" typed while auto-fill is enabled is replaced by a preset UA.
        if (append && "c".equalsIgnoreCase(text)) {
            // Replace with Chrome browser UA.
            append = false;
            // setText fires onTextChanged again with the full string; append is already false, so
            // that nested call only keeps it false.
            binding.text.setText("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Safari/537.36");
        } else if (append && "o".equalsIgnoreCase(text)) {
            // Replace with OkHttp UA.
            append = false;
            binding.text.setText("okhttp/4.12.0");
        } else if (text.length() > 1) {
            // Stop auto-fill once longer text is entered.
            append = false;
        } else if (text.length() == 0) {
            // Re-enable auto-fill when the input is cleared.
            append = true;
        }
    }

    public void show() {
        initDialog();
        initView();
        initEvent();
    }

    private void initDialog() {
        dialog = new MaterialAlertDialogBuilder(binding.getRoot().getContext()).setTitle(R.string.player_ua).setView(binding.getRoot()).setPositiveButton(R.string.dialog_positive, this::onPositive).setNegativeButton(R.string.dialog_negative, this::onNegative).create();
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0f);
        dialog.show();
    }

    private void initView() {
        String ua = Prefers.getString("ua");
        // This runs before initEvent attaches the listener, so the saved value skips detect and
        // append stays true even when text is pre-filled.
        binding.text.setText(ua);
        // Places the cursor after the last character, or at 0 when the saved value is null or
        // empty.
        binding.text.setSelection(TextUtils.isEmpty(ua) ? 0 : ua.length());
    }

    private void initEvent() {
        binding.text.addTextChangedListener(new CustomTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detect(s.toString());
            }
        });
        binding.text.setOnEditorActionListener(this::submitOnDone);
    }

    private void onPositive(DialogInterface dialogInterface, int which) {
        callback.setUa(binding.text.getText().toString().trim());
        dialogInterface.dismiss();
    }

    private void onNegative(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private boolean submitOnDone(TextView view, int actionId, KeyEvent event) {
        // Done clicks the positive button, which saves through onPositive; every action returns
        // true, so the keyboard does no further handling of its own.
        if (actionId == EditorInfo.IME_ACTION_DONE) dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return true;
    }
}
