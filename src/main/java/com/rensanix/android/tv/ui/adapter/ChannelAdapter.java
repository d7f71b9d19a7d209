package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class ChannelAdapter {
    public static boolean onChannelLongClick(com.rensanix.android.tv.ui.adapter.ChannelAdapter a0, unnamed.ChannelItem a1, android.view.View a2) { return false; }
    public static void onPrimaryClick(com.rensanix.android.tv.ui.adapter.ChannelAdapter a0, unnamed.ChannelItem a1, android.view.View a2) {}
    public static void onSecondaryClick(com.rensanix.android.tv.ui.adapter.ChannelAdapter a0, unnamed.ChannelItem a1, android.view.View a2) {}
}
