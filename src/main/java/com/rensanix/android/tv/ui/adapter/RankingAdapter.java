package com.rensanix.android.tv.ui.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class RankingAdapter {
    public RankingAdapter(android.content.Context a0) {}
    public RankingAdapter() {}
    public void setCurrentType(String a0) {}
    public void setData(java.util.List a0) {}
    public Object setOnItemClickListener(Object a0) { return null; }
    public static class OnItemClickListener {
    }

}
