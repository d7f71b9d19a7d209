package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class EpgDataAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.EpgDataAdapter a0, unnamed.EpgItem a1, android.view.View a2) {}
}
