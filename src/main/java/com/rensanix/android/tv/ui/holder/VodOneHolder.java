package com.rensanix.android.tv.ui.holder;

// SHELL: generated placeholder, to be replaced by the real class
public class VodOneHolder {
    public static void onItemClick(com.rensanix.android.tv.ui.holder.VodOneHolder a0, unnamed.ParcelableEntry a1, android.view.View a2) {}
    public static boolean onVodLongClick(com.rensanix.android.tv.ui.holder.VodOneHolder a0, unnamed.ParcelableEntry a1, android.view.View a2) { return false; }
}
