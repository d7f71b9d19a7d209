package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class LinkDialog {
    public static void onNegativeClick(com.rensanix.android.tv.ui.dialog.LinkDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onPositiveClick(com.rensanix.android.tv.ui.dialog.LinkDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void onViewClicked(com.rensanix.android.tv.ui.dialog.LinkDialog a0, android.view.View a1) {}
}
