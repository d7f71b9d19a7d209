package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class TrackDialog {
    public static void onActionClick(com.rensanix.android.tv.ui.dialog.TrackDialog a0, android.view.View a1) {}
    public static void onCancelClick(com.rensanix.android.tv.ui.dialog.TrackDialog a0, android.view.View a1) {}
    public static void refreshTracks(com.rensanix.android.tv.ui.dialog.TrackDialog a0) {}
}
