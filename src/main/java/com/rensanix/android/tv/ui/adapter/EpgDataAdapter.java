/*
 * Lists guide entries with their time and title. Each row's selected state comes from the entry's
 * own selected field, so the adapter itself keeps no notion of which programme is current.
 * setItems replaces its copy of the entries. A click passes the entry to the listener through a
 * switch listener of kind 2.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemEpgBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgramEntry;
import unnamed.SwitchClickListener;

/**
 * The playing channel's guide for today; the programme on now is selected.
 */
public class EpgDataAdapter extends RecyclerView.Adapter<EpgDataAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClick(ProgramEntry item);
    }

    private final OnClickListener mListener;
    private final List<ProgramEntry> mItems = new ArrayList<>();

    public EpgDataAdapter(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Copies the entries and redraws every row; this is also the way to show changed selected
     * fields.
     */
    public void setItems(List<ProgramEntry> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public static void onItemClick(EpgDataAdapter adapter, ProgramEntry item, View view) {
        adapter.mListener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEpgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProgramEntry item = mItems.get(position);
        holder.binding.time.setText(item.getTime());
        holder.binding.title.setText(item.getTitle());
        // The field is read only at bind time; changing it afterwards needs a notify before the
        // row shows it.
        holder.binding.root.setSelected(item.selected);
        holder.binding.root.setOnClickListener(new SwitchClickListener(this, item, 2));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemEpgBinding binding;

        public ViewHolder(@NonNull ItemEpgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
