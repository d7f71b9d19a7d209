package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class BufferDialog {
    public static void a(com.rensanix.android.tv.ui.dialog.BufferDialog a0, android.content.DialogInterface a1, int a2) {}
    public static void b(com.rensanix.android.tv.ui.dialog.BufferDialog a0, android.content.DialogInterface a1, int a2) {}
}
