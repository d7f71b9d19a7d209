package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class DownloadAdapter {
    public void setOnItemClickListener(Object a0) {}
    public void setOnItemLongClickListener(Object a0) {}
    public static class OnItemClickListener {
    }

}
