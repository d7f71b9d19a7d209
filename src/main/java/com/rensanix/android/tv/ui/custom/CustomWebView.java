package com.rensanix.android.tv.ui.custom;

// SHELL: generated placeholder, to be replaced by the real class
public class CustomWebView {
    public static Object create(com.rensanix.android.tv.App a0) { return null; }
    public static void k(com.rensanix.android.tv.ui.custom.CustomWebView a0, java.util.Map a1, String a2) {}
    public static Object runFirstTask(com.rensanix.android.tv.ui.custom.CustomWebView a0) { return null; }
    public static Object runSecondTask(com.rensanix.android.tv.ui.custom.CustomWebView a0) { return null; }
    public void stop(boolean a0) {}
}
