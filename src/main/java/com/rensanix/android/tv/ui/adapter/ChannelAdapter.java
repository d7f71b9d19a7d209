/*
 * Shows a group's channels and marks one as selected. setItems replaces the adapter's own copy of
 * the list and setSelected changes the selection; both redraw every row. Each bind attaches click
 * objects that carry this adapter, the item and a kind number. The static methods take the same
 * adapter and item and hand the event to the listener.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemChannelBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelAdapterClickListener;
import unnamed.ChannelItem;
import unnamed.LongClickDispatcher;

/**
 * The channels of a group. A click on a channel plays it, a click on its source count steps to its next
 * source, a long click keeps it (or no longer); the one playing is selected.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(ChannelItem item);

        void onSourceClick(ChannelItem item);

        /**
         * onChannelLongClick returns this result unchanged as the long click's outcome.
         */
        boolean onItemLongClick(ChannelItem item);
    }

    private final OnClickListener mListener;
    private final List<ChannelItem> mItems = new ArrayList<>();
    /**
     * Rows are compared to this channel with equals when they are bound; null leaves no row
     * selected.
     */
    private ChannelItem mSelected;

    public ChannelAdapter(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * change the rows.
     */
    public void setItems(List<ChannelItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy; any change made through it shows only after the
     * next notify.
     */
    public List<ChannelItem> getItems() {
        return mItems;
    }

    /**
     * The old selection's position is not kept, so every row is redrawn so that it loses the mark;
     * null clears the selection.
     */
    public void setSelected(ChannelItem item) {
        mSelected = item;
        notifyDataSetChanged();
    }

    public static void onChannelClick(ChannelAdapter adapter, ChannelItem item, View view) {
        adapter.mListener.onItemClick(item);
    }

    public static void onSourceClick(ChannelAdapter adapter, ChannelItem item, View view) {
        adapter.mListener.onSourceClick(item);
    }

    public static boolean onChannelLongClick(ChannelAdapter adapter, ChannelItem item, View view) {
        return adapter.mListener.onItemLongClick(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChannelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChannelItem item = mItems.get(position);
        holder.binding.name.setText(item.getName());
        // The index is zero-based. For example, three URLs at index 1 show "2/3", while a single
        // URL shows empty text.
        holder.binding.line.setText(item.getUrls().size() > 1 ? (item.getIndex() + 1) + "/" + item.getUrls().size() : "");
        holder.binding.root.setSelected(item.equals(mSelected));
        // A new listener is built on every bind, so a recycled holder acts on the item it now
        // shows; kind 0 is the row and kind 1 is the source count.
        holder.binding.root.setOnClickListener(new ChannelAdapterClickListener(this, item, 0));
        holder.binding.line.setOnClickListener(new ChannelAdapterClickListener(this, item, 1));
        holder.binding.root.setOnLongClickListener(new LongClickDispatcher(this, item, 0));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemChannelBinding binding;

        public ViewHolder(@NonNull ItemChannelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
