package com.rensanix.android.tv;

// SHELL: generated placeholder, to be replaced by the real class
public class Updater {
    public static void dismissDialog() {}
    public static void dismissProgress() {}
    public static void handleActivity(com.rensanix.android.tv.Updater a0, android.app.Activity a1) {}
    public static void onFirstClick(com.rensanix.android.tv.Updater a0, android.view.View a1) {}
    public static void onSecondClick(com.rensanix.android.tv.Updater a0, android.view.View a1) {}
    public static Object runValueTask(com.rensanix.android.tv.Updater a0, int a1) { return null; }
    public static void showChecking() {}
    public static void showDialog() {}
    public static void showDownloadFailed() {}
    public static void showDownloading() {}
    public static void showInstall() {}
    public static void showInstallFailed() {}
    public static void showLatest() {}
    public static void showNetworkError() {}
    public static void showUpdateError() {}
    public static Object startDownload(com.rensanix.android.tv.Updater a0, android.app.Activity a1, String a2, String a3, String a4, String a5) { return null; }
}
