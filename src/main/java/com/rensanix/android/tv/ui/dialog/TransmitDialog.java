package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class TransmitDialog {
    public static void onCancelClick(com.rensanix.android.tv.ui.dialog.TransmitDialog a0, android.view.View a1) {}
    public static void onSendClick(com.rensanix.android.tv.ui.dialog.TransmitDialog a0, android.view.View a1) {}
    public static void onTransmitDone(com.rensanix.android.tv.ui.dialog.TransmitDialog a0) {}
}
