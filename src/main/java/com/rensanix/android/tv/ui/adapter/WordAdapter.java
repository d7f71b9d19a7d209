/*
 * Shows each word as text and sends the clicked word to OnClickListener through the static
 * onItemClick. setItems copies the given list in place of the old one and rebinds every row. Order
 * and duplicates are kept as given.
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

import unnamed.SwitchClickListener;

/**
 * The search page's hot words; a click searches for the word.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(String item);
    }

    private final OnClickListener mListener;
    private final List<String> mItems = new ArrayList<>();

    public WordAdapter(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces rather than appends, so an empty list leaves no rows.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Static with the adapter first, matching the arguments each row's listener object is built
     * with.
     */
    public static void onItemClick(WordAdapter adapter, String item, View view) {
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
        String item = mItems.get(position);
        // The bound string is also given to the row's listener object.
        holder.binding.text.setText(item);
        // Any mode that SwitchClickListener doesn't list goes to WordAdapter.
        holder.binding.text.setOnClickListener(new SwitchClickListener(this, item, 25));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemWordBinding binding;

        public ViewHolder(@NonNull ItemWordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
