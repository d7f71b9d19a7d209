package com.rensanix.android.tv.lvdou;

// SHELL: generated placeholder, to be replaced by the real class
public class Payment {
    public static Object runFirstTask(com.rensanix.android.tv.lvdou.Payment a0, android.app.Activity a1) { return null; }
    public static Object runSecondTask(com.rensanix.android.tv.lvdou.Payment a0, android.app.Activity a1) { return null; }
}
