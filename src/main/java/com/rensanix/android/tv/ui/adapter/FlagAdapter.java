/*
 * Shows a video's flags as text in the episode item layout. Each Flag stores whether it is
 * selected, so the adapter writes the mark into the flags and then redraws. setItems replaces the
 * adapter's copy. A click is wrapped in a switch listener of kind 6, and onItemClick passes the
 * flag on to the listener.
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

import unnamed.Flag;
import unnamed.SwitchClickListener;

/**
 * The video's flags (its play sources) in a row; the selected one is marked.
 */
public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(Flag item);
    }

    private final OnClickListener mListener;
    private final List<Flag> mItems = new ArrayList<>();

    public FlagAdapter(OnClickListener listener) {
        mListener = listener;
    }

    public void setItems(List<Flag> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; the entries are the same objects whose selected state setSelected
     * changes.
     */
    public List<Flag> getItems() {
        return mItems;
    }

    /** Marks item as the selected flag, and no other. */
    public void setSelected(Flag item) {
        // Uses equals, so an equal but separate Flag still marks the matching entry, and several
        // equal entries would all be marked; null marks none.
        for (Flag flag : mItems) flag.setSelected(flag.equals(item));
        notifyDataSetChanged();
    }

    public static void onItemClick(FlagAdapter adapter, Flag item, View view) {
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
        Flag item = mItems.get(position);
        holder.binding.text.setText(item.getFlag());
        // The state is read at bind time; it shows only after a notify.
        holder.binding.text.setSelected(item.isSelected());
        holder.binding.text.setOnClickListener(new SwitchClickListener(this, item, 6));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemEpisodeBinding binding;

        public ViewHolder(@NonNull ItemEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
