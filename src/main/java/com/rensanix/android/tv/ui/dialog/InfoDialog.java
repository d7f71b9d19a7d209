package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class InfoDialog {
    public static boolean onFirstLongClick(com.rensanix.android.tv.ui.dialog.InfoDialog a0, android.view.View a1) { return false; }
    public static boolean onSecondLongClick(com.rensanix.android.tv.ui.dialog.InfoDialog a0, android.view.View a1) { return false; }
    public static void onViewClicked(com.rensanix.android.tv.ui.dialog.InfoDialog a0, android.view.View a1) {}
}
