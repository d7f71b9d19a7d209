package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class QuickAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.QuickAdapter a0, unnamed.ParcelableEntry a1, android.view.View a2) {}
}
