package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class EpisodeAdapter {
    public static class OnClickListener {
    }

}
