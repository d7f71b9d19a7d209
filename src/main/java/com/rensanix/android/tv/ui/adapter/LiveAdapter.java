/*
 * Shows each live source's name with two icons whose images come from the source's own state, and
 * turns clicks into calls on OnClickListener. The row and its two icons each get a listener object
 * that carries this adapter, the row's position and its source. The static methods here receive
 * those values and forward them to the screen. After an icon click the row is rebound, so the
 * icons pick up whatever state the listener left.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemLiveBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveAdapterClickListener;
import unnamed.LiveSource;

/**
 * The live sources. A click on one takes it in use; its two icons set it as the one to start with and
 * let its groups with a pass show.
 */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(LiveSource item);

        void onBootClick(LiveSource item);

        void onPassClick(LiveSource item);
    }

    private final OnClickListener mListener;
    private final List<LiveSource> mItems = new ArrayList<>();

    public LiveAdapter(OnClickListener listener) {
        mListener = listener;
    }

    public void setItems(List<LiveSource> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public static void onItemClick(LiveAdapter adapter, LiveSource item, View view) {
        adapter.mListener.onItemClick(item);
    }

    /**
     * Same as the overload above, with the position added. The row's own listener is built with
     * kind 0.
     */
    public static void onItemClick(LiveAdapter adapter, int position, LiveSource item, View view) {
        adapter.mListener.onItemClick(item);
    }

    /** The boot icon or the pass icon; the row shows its new state. */
    public static void onItemActionClick(LiveAdapter adapter, int position, LiveSource item, View view) {
        // Both icons are built with kind 1, so the clicked view's id tells them apart. Only boot
        // goes to onBootClick; any other view counts as pass.
        if (view.getId() == R.id.boot) adapter.mListener.onBootClick(item);
        else adapter.mListener.onPassClick(item);
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveSource item = mItems.get(position);
        holder.binding.text.setText(item.getName());
        holder.binding.boot.setImageResource(item.getBootIconRes());
        holder.binding.pass.setImageResource(item.getPassIconRes());
        // The position captured here is the one that notifyItemChanged rebinds after an icon
        // click.
        holder.binding.root.setOnClickListener(new LiveAdapterClickListener(this, position, item, 0));
        holder.binding.boot.setOnClickListener(new LiveAdapterClickListener(this, position, item, 1));
        holder.binding.pass.setOnClickListener(new LiveAdapterClickListener(this, position, item, 1));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemLiveBinding binding;

        public ViewHolder(@NonNull ItemLiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
