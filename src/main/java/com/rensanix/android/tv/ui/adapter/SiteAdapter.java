package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class SiteAdapter {
    public static boolean onCheckLongClick(com.rensanix.android.tv.ui.adapter.SiteAdapter a0, unnamed.Site a1, android.view.View a2) { return false; }
    public static void onItemClick(com.rensanix.android.tv.ui.adapter.SiteAdapter a0, unnamed.Site a1, android.view.View a2) {}
    public static boolean onNameLongClick(com.rensanix.android.tv.ui.adapter.SiteAdapter a0, unnamed.Site a1, android.view.View a2) { return false; }
    public static void onSiteActionClick(com.rensanix.android.tv.ui.adapter.SiteAdapter a0, int a1, unnamed.Site a2, android.view.View a3) {}
    public static void onSiteClick(com.rensanix.android.tv.ui.adapter.SiteAdapter a0, int a1, unnamed.Site a2, android.view.View a3) {}
}
