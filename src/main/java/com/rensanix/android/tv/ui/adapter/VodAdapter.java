package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class VodAdapter {
    public VodAdapter(Object a0, Object a1, int[] a2) {}
    public VodAdapter() {}
    public void addAll(java.util.List a0) {}
    public void clear() {}
    public void notifyDataSetChanged() {}
    public static class OnClickListener {
    }

}
