package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class MainActivity$4 {
    public static void applyUpdate(com.rensanix.android.tv.ui.activity.MainActivity$4 a0) {}
}
