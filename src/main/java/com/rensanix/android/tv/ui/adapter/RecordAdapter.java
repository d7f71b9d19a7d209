package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class RecordAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.RecordAdapter a0, String a1, android.view.View a2) {}
}
