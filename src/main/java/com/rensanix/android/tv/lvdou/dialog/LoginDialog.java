/*
 * Reads the two fields, blocks the confirm button while AdmUtils.login runs on a background
 * thread, then posts the outcome to the main thread, where the button is enabled again and the
 * message is shown.
 */
package com.rensanix.android.tv.lvdou.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogLoginBinding;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.bean.AdmUser;

import unnamed.DialogToastHelper;
import unnamed.LoginClickListener;

/**
 * Sign-in with a user name and password. A user that the account API accepts is kept, with the token that the
 * app's requests then carry, and the dialog closes; otherwise the API's message is shown and the dialog stays.
 */
public class LoginDialog {

    private final Activity activity;
    private final DialogLoginBinding binding;
    private AlertDialog dialog;

    public static LoginDialog create(Activity activity) {
        return new LoginDialog(activity);
    }

    public LoginDialog(Activity activity) {
        this.activity = activity;
        this.binding = DialogLoginBinding.inflate(LayoutInflater.from(activity));
    }

    public void show() {
        binding.confirm.setOnClickListener(new LoginClickListener(this, 0));
        binding.cancel.setOnClickListener(new LoginClickListener(this, 1));
        binding.close.setOnClickListener(new LoginClickListener(this, 2));
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).show();
    }

    public static void onConfirmClick(LoginDialog dialog, View view) {
        String username = dialog.binding.username.getText().toString().trim();
        // The password is not trimmed, so spaces in it are sent as typed.
        String password = dialog.binding.password.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            DialogToastHelper.showToast(R.string.login_empty);
            return;
        }
        // Disabled so a second tap can't start another sign-in while one is pending.
        view.setEnabled(false);
        App.execute(() -> dialog.login(username, password, view));
    }

    public static void onCancelClick(LoginDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    public static void onCloseClick(LoginDialog dialog, View view) {
        dialog.dialog.dismiss();
    }

    private void login(String username, String password, View button) {
        // Stays null when the request or its parsing throws, which the posted block reads as a
        // network error.
        AdmUser user = null;
        try {
            user = new AdmUtils().login(username, password);
            // Only an accepted answer replaces the stored user, and with it the token sent with
            // later requests.
            if (user.getCode() == 1) HawkUser.save(user);
        } catch (Exception ignored) {
        }
        // A final copy so the lambda can read it.
        AdmUser answer = user;
        App.post(() -> {
            // Enabled again on every outcome, before any early return.
            button.setEnabled(true);
            if (answer == null) {
                DialogToastHelper.showToast(R.string.account_network_error);
                return;
            }
            // A refused sign-in shows the API's msg and leaves the fields for another try.
            DialogToastHelper.showToastText(answer.getMsg());
            if (answer.getCode() == 1) dialog.dismiss();
        });
    }
}
