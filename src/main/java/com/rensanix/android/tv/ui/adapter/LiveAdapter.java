package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class LiveAdapter {
    public static void onItemActionClick(com.rensanix.android.tv.ui.adapter.LiveAdapter a0, int a1, unnamed.LiveSource a2, android.view.View a3) {}
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.LiveAdapter a0, int a1, unnamed.LiveSource a2, android.view.View a3) {}
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.LiveAdapter a0, unnamed.LiveSource a1, android.view.View a2) {}
}
