package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class TransmitActionDialog {
    public static void onFirstActionClick(com.rensanix.android.tv.ui.dialog.TransmitActionDialog a0, android.view.View a1) {}
    public static void onFourthActionClick(com.rensanix.android.tv.ui.dialog.TransmitActionDialog a0, android.view.View a1) {}
    public static void onSecondActionClick(com.rensanix.android.tv.ui.dialog.TransmitActionDialog a0, android.view.View a1) {}
    public static void onThirdActionClick(com.rensanix.android.tv.ui.dialog.TransmitActionDialog a0, android.view.View a1) {}
}
