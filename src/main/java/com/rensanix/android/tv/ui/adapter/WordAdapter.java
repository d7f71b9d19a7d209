package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class WordAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.WordAdapter a0, String a1, android.view.View a2) {}
}
