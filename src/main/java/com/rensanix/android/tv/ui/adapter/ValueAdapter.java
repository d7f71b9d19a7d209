package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class ValueAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.ValueAdapter a0, unnamed.NamedValue a1, android.view.View a2) {}
}
