package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class DownloadSeriesAdapter {
    public Object getData() { return null; }
    public void notifyItemChanged(int a0) {}
    public void setData(java.util.List a0) {}
    public void setOnEpisodeClickListener(Object a0) {}
    public void setOnItemLongClickListener(Object a0) {}
    public static class OnEpisodeClickListener {
    }

}
