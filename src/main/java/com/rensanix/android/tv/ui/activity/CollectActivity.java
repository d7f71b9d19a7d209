package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class CollectActivity {
    public static void d(com.rensanix.android.tv.ui.activity.CollectActivity a0) {}
    public static void f(com.rensanix.android.tv.ui.activity.CollectActivity a0, unnamed.Site a1, String a2) {}
    public static void k(com.rensanix.android.tv.ui.activity.CollectActivity a0) {}
    public static void onMoreResult(com.rensanix.android.tv.ui.activity.CollectActivity a0, unnamed.CategoryResult a1) {}
    public static void onResult(com.rensanix.android.tv.ui.activity.CollectActivity a0, unnamed.CategoryResult a1) {}
    public static void start(androidx.fragment.app.FragmentActivity a0, String a1) {}
    public static void signalEvent(int a0) {}
}
