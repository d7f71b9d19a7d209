package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class MainActivity {
    public static boolean e(com.rensanix.android.tv.ui.activity.MainActivity a0, android.view.View a1) { return false; }
    public static void handleJsonArray(com.rensanix.android.tv.ui.activity.MainActivity a0, org.json.JSONArray a1) {}
    public static void invokeAttemptAutoLogin(com.rensanix.android.tv.ui.activity.MainActivity a0, com.rensanix.android.tv.lvdou.AdmUtils a1, int a2) {}
    public static void invokeEmptyHandler(int a0) {}
    public static void n(com.rensanix.android.tv.ui.activity.MainActivity a0, android.widget.VideoView a1, android.widget.ImageView a2) {}
    public static void runFifthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runFirstTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runFourthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSecondTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSeventhTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runSixthTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
    public static void runThirdTask(com.rensanix.android.tv.ui.activity.MainActivity a0) {}
}
