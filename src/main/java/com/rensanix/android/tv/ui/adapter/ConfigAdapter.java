package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class ConfigAdapter {
    public static void onItemActionClick(com.rensanix.android.tv.ui.adapter.ConfigAdapter a0, unnamed.Message2 a1, android.view.View a2) {}
    public static void onItemViewClick(com.rensanix.android.tv.ui.adapter.ConfigAdapter a0, unnamed.Message2 a1, android.view.View a2) {}
}
