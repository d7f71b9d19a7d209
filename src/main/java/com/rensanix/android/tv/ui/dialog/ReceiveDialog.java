package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class ReceiveDialog {
    public static void onViewClicked(com.rensanix.android.tv.ui.dialog.ReceiveDialog a0, android.view.View a1) {}
}
