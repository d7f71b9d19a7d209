package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class GroupAdapter {
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.GroupAdapter a0, unnamed.ChannelInfo a1, android.view.View a2) {}
}
