package com.rensanix.android.tv.ui.holder;

// SHELL: generated placeholder, to be replaced by the real class
public class EpisodeHoriHolder {
    public static void onItemClick(com.rensanix.android.tv.ui.holder.EpisodeHoriHolder a0, unnamed.EpisodeDialogOwner a1, android.view.View a2) {}
}
