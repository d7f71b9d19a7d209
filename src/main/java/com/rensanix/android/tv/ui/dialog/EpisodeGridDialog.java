package com.rensanix.android.tv.ui.dialog;

// SHELL: generated placeholder, to be replaced by the real class
public class EpisodeGridDialog {
    public static void configureTab(com.rensanix.android.tv.ui.dialog.EpisodeGridDialog a0, com.google.android.material.tabs.TabLayout.Tab a1, int a2) {}
    public static void onAdEvent(int a0) {}
    public static void onViewClicked(com.rensanix.android.tv.ui.dialog.EpisodeGridDialog a0, android.view.View a1) {}
}
