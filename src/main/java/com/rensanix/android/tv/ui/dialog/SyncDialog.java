package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class SyncDialog {
    public static void onDownloadClick(com.rensanix.android.tv.ui.dialog.SyncDialog a0, android.view.View a1) {}
    public static void onSyncDone(com.rensanix.android.tv.ui.dialog.SyncDialog a0) {}
    public static void onUploadClick(com.rensanix.android.tv.ui.dialog.SyncDialog a0, android.view.View a1) {}
}
