package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class ProxyDialog {
    public static void b(com.rensanix.android.tv.ui.dialog.ProxyDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void c(com.rensanix.android.tv.ui.dialog.ProxyDialog a0, android.content.DialogInterface a1, int a2) {}
}
