package com.rensanix.android.tv.lvdou.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class NoticeDialog {
    public static void closeInActivity(com.rensanix.android.tv.lvdou.dialog.NoticeDialog a0, android.app.Activity a1) {}
    public static void onCloseClick(com.rensanix.android.tv.lvdou.dialog.NoticeDialog a0, android.view.View a1) {}
    public static void onConfirmClick(com.rensanix.android.tv.lvdou.dialog.NoticeDialog a0, android.view.View a1) {}
    public static void showInActivity(com.rensanix.android.tv.lvdou.dialog.NoticeDialog a0, android.app.Activity a1) {}
}
