package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class LiveDialog {
    public static void update(com.rensanix.android.tv.ui.dialog.LiveDialog a0) {}
}
