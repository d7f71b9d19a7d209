package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class HistoryActivity {
    public static void handleAdEvent(int a0) {}
    public static void onDialogClick(com.rensanix.android.tv.ui.activity.HistoryActivity a0, android.content.DialogInterface a1, int a2) {}
    public static void onPrimaryClick(com.rensanix.android.tv.ui.activity.HistoryActivity a0, android.view.View a1) {}
    public static void onSecondaryClick(com.rensanix.android.tv.ui.activity.HistoryActivity a0, android.view.View a1) {}
}
