/*
 * Shows a live source's channel groups as text in the episode item layout. Each ChannelInfo stores
 * its own selected field, which setSelected writes and binding reads. setItems replaces the
 * adapter's copy. A click is wrapped in a switch listener of kind 7, and onItemClick forwards the
 * group to the listener.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelInfo;
import unnamed.SwitchClickListener;

/**
 * The live source's channel groups; the one shown is selected.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(ChannelInfo item);
    }

    private final OnClickListener mListener;
    private final List<ChannelInfo> mItems = new ArrayList<>();

    public GroupAdapter(OnClickListener listener) {
        mListener = listener;
    }

    public void setItems(List<ChannelInfo> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, whose entries are the objects that setSelected compares.
     */
    public List<ChannelInfo> getItems() {
        return mItems;
    }

    public void setSelected(ChannelInfo item) {
        // Compares by identity: only the very object held in the list is marked, and an equal copy
        // or null leaves every group unselected.
        for (ChannelInfo group : mItems) group.selected = group == item;
        notifyDataSetChanged();
    }

    public static void onItemClick(GroupAdapter adapter, ChannelInfo item, View view) {
        adapter.mListener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChannelInfo item = mItems.get(position);
        holder.binding.text.setText(item.getName());
        holder.binding.text.setSelected(item.selected);
        // Kind 7 pairs this row's group with the adapter.
        holder.binding.text.setOnClickListener(new SwitchClickListener(this, item, 7));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemEpisodeBinding binding;

        public ViewHolder(@NonNull ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
