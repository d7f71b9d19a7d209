package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class DeviceAdapter {
    public static boolean onDeviceLongClick(com.rensanix.android.tv.ui.adapter.DeviceAdapter a0, unnamed.Device2 a1, android.view.View a2) { return false; }
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.DeviceAdapter a0, unnamed.Device2 a1, android.view.View a2) {}
}
