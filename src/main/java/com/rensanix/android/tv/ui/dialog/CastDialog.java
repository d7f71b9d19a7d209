package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class CastDialog {
    public static void onError(java.io.IOException a0) {}
    public static void onPrimaryClick(com.rensanix.android.tv.ui.dialog.CastDialog a0, android.view.View a1) {}
    public static void onSecondaryClick(com.rensanix.android.tv.ui.dialog.CastDialog a0, android.view.View a1) {}
    public static void refresh(com.rensanix.android.tv.ui.dialog.CastDialog a0) {}
    public static void refreshDevices() {}
}
