/*
 * Holds search results from other sites and shows each by its site's name. A click hands the
 * chosen result to OnClickListener through the static onItemClick, which gets the adapter and item
 * the row's listener object was built with. clear and addAll change the list without telling
 * RecyclerView, so the caller must follow them with a notify call, or the rows and getItemCount
 * disagree.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemWordBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.Vod;
import unnamed.SwitchClickListener;

/**
 * The video screen's quick search: the same title on the other sites, each shown by its site's name;
 * a click switches the screen to that copy.
 */
public class QuickAdapter extends RecyclerView.Adapter<QuickAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(Vod item);
    }

    private final OnClickListener mListener;
    private final List<Vod> mItems = new ArrayList<>();

    public QuickAdapter(OnClickListener listener) {
        mListener = listener;
    }

    public void clear() {
        mItems.clear();
    }

    /**
     * Appends, so results from several calls pile up until the next clear, and duplicates are
     * kept.
     */
    public void addAll(List<Vod> items) {
        mItems.addAll(items);
    }

    public static void onItemClick(QuickAdapter adapter, Vod item, View view) {
        adapter.mListener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Vod item = mItems.get(position);
        // The row shows only item.site's name, not the title, and site must not be null.
        holder.binding.text.setText(item.site.getName());
        holder.binding.text.setOnClickListener(new SwitchClickListener(this, item, 15));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemWordBinding binding;

        public ViewHolder(@NonNull ItemWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
