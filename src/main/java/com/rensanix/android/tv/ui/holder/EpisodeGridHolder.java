package com.rensanix.android.tv.ui.holder;

// SHELL: generated placeholder, to be replaced by the real class
public class EpisodeGridHolder {
    public static boolean onEpisodeLongClick(com.rensanix.android.tv.ui.holder.EpisodeGridHolder a0, unnamed.EpisodeDialogOwner a1, android.view.View a2) { return false; }
    public static void onItemClick(com.rensanix.android.tv.ui.holder.EpisodeGridHolder a0, unnamed.EpisodeDialogOwner a1, android.view.View a2) {}
}
