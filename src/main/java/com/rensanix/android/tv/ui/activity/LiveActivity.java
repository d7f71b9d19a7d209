package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class LiveActivity {
    public static void onChannel(com.rensanix.android.tv.ui.activity.LiveActivity a0, unnamed.ChannelItem a1) {}
    public static boolean onChannelTouch(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean onControlTouch(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean onFirstLongClick(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1) { return false; }
    public static boolean onGroupTouch(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static void onLiveSource(com.rensanix.android.tv.ui.activity.LiveActivity a0, unnamed.LiveSource a1) {}
    public static void onLiveState(com.rensanix.android.tv.ui.activity.LiveActivity a0, unnamed.LiveState a1) {}
    public static boolean onSecondLongClick(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1) { return false; }
    public static boolean onThirdLongClick(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1) { return false; }
    public static void onViewLayoutChange(com.rensanix.android.tv.ui.activity.LiveActivity a0, android.view.View a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9) {}
    public static void start(com.rensanix.android.tv.App a0) {}
}
