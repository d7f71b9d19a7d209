package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class HistoryAdapter {
    public static boolean b(com.rensanix.android.tv.ui.adapter.HistoryAdapter a0, android.view.View a1) { return false; }
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.HistoryAdapter a0, unnamed.History a1, android.view.View a2) {}
}
