/*
 * Shows category names as tabs and keeps the choice in each item's selected field, so the choice
 * lives in the items rather than in the adapter. setItems chooses the first item. A click chooses
 * the clicked item, rebinds all tabs so the old one loses its mark, and only then tells the
 * listener the position and item.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemTypeBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterClickListener;
import unnamed.CategoryItem;

/**
 * The site's types as a row of tabs, the chosen one selected. A click (AdapterClickListener, any kind
 * above 3) chooses the type and tells the listener.
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(int position, CategoryItem item);
    }

    private final OnClickListener mListener;
    private final List<CategoryItem> mItems = new ArrayList<>();

    public TypeAdapter(OnClickListener listener) {
        mListener = listener;
    }

    /** The types anew, the first one chosen. */
    public void setItems(List<CategoryItem> items) {
        mItems.clear();
        mItems.addAll(items);
        // An empty list chooses nothing. For three items the flags end as true, false, false.
        for (int i = 0; i < mItems.size(); i++) mItems.get(i).selected = i == 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryItem item = mItems.get(position);
        holder.binding.text.setText(item.getTypeName());
        holder.binding.text.setSelected(item.selected);
        // position is fixed at bind time and is what the listener receives on click.
        holder.binding.text.setOnClickListener(new AdapterClickListener(this, position, item, 4));
    }

    public static void onItemClick(TypeAdapter adapter, int position, CategoryItem item, View view) {
        // Compared by identity, so of two equal-looking items only the clicked object is chosen.
        for (CategoryItem type : adapter.mItems) type.selected = type == item;
        adapter.notifyDataSetChanged();
        adapter.mListener.onItemClick(position, item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemTypeBinding binding;

        public ViewHolder(@NonNull ItemTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
