package com.rensanix.android.tv.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// SHELL: generated placeholder, to be replaced by the real class
public abstract class CollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static void onItemClick(CollectAdapter a0, int a1, unnamed.ParcelableHolder a2, View a3) {}
}
