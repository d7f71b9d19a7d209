package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class CrashActivity {
    public static void onDialogClick(com.rensanix.android.tv.ui.activity.CrashActivity a0, android.content.DialogInterface a1, int a2) {}
    public static Object onFirstClick(com.rensanix.android.tv.ui.activity.CrashActivity a0, android.view.View a1) { return null; }
    public static Object onSecondClick(com.rensanix.android.tv.ui.activity.CrashActivity a0, android.view.View a1) { return null; }
    public static Object onThirdClick(com.rensanix.android.tv.ui.activity.CrashActivity a0, android.view.View a1) { return null; }
}
