package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class KeepActivity {
    public static void onActionClick(com.rensanix.android.tv.ui.activity.KeepActivity a0, android.view.View a1) {}
    public static void onAdSdkEvent(int a0) {}
    public static void onDialogClick(com.rensanix.android.tv.ui.activity.KeepActivity a0, android.content.DialogInterface a1, int a2) {}
    public static void onItemClick(com.rensanix.android.tv.ui.activity.KeepActivity a0, android.view.View a1) {}
}
