package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class ConfigDialog {
    public static void b(com.rensanix.android.tv.ui.dialog.ConfigDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void c(com.rensanix.android.tv.ui.dialog.ConfigDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onViewClicked(com.rensanix.android.tv.ui.dialog.ConfigDialog a0, android.view.View a1) {}
}
