package com.rensanix.android.tv.lvdou.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class LoginDialog {
    public static void onCancelClick(com.rensanix.android.tv.lvdou.dialog.LoginDialog a0, android.view.View a1) {}
    public static void onCloseClick(com.rensanix.android.tv.lvdou.dialog.LoginDialog a0, android.view.View a1) {}
    public static void onConfirmClick(com.rensanix.android.tv.lvdou.dialog.LoginDialog a0, android.view.View a1) {}
}
