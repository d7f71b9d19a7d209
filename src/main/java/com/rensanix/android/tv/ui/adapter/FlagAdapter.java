package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class FlagAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.FlagAdapter a0, unnamed.ResultCallback a1, android.view.View a2) {}
}
