package com.rensanix.android.tv.lvdou.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class BlurbDialog {
    public static void onAdEvent(int a0) {}
    public static void onViewClicked(com.rensanix.android.tv.lvdou.dialog.BlurbDialog a0, android.view.View a1) {}
}
