package com.rensanix.android.tv.ui.custom;

// SHELL: generated placeholder, to be replaced by the real class
public class CustomWebView {
    public static com.rensanix.android.tv.ui.custom.CustomWebView create(com.rensanix.android.tv.App a0) { return null; }
    public com.rensanix.android.tv.ui.custom.CustomWebView start(String a0, String a1, java.util.HashMap a2, String a3, String a4, unnamed.ParseSession a5, boolean a6) { return null; }
    public static void k(com.rensanix.android.tv.ui.custom.CustomWebView a0, java.util.Map a1, String a2) {}
    public static Object runFirstTask(com.rensanix.android.tv.ui.custom.CustomWebView a0) { return null; }
    public static Object runSecondTask(com.rensanix.android.tv.ui.custom.CustomWebView a0) { return null; }
    public void stop(boolean a0) {}
}
