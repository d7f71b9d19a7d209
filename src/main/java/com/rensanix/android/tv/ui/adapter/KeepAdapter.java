package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class KeepAdapter {
    public static boolean b(com.rensanix.android.tv.ui.adapter.KeepAdapter a0, android.view.View a1) { return false; }
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.KeepAdapter a0, unnamed.KeepItem a1, android.view.View a2) {}
}
