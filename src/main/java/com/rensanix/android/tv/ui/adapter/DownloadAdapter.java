/*
 * Draws download records one row each through bindRecord, which fills the name, size and status
 * from the record's own formatting methods. Click and long-click handling goes to two listeners.
 * These are set after construction, may be absent, and are looked up only when a row is pressed.
 * bindRecord is static and package-visible, so other adapters in this package can fill the same
 * row layout.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemDownloadBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadRecord;

/**
 * A flat list of download records, one row each: name, size and status. A click plays the record, a
 * long click asks to delete it.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DownloadRecord record);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(DownloadRecord record);
    }

    private final List<DownloadRecord> records = new ArrayList<>();
    /**
     * Either listener may be null; the row handlers check before calling it.
     */
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Fills one record row; the series list uses it for its episode rows too. */
    static void bindRecord(ItemDownloadBinding binding, DownloadRecord record) {
        binding.name.setText(record.getDisplayName());
        binding.size.setText(record.getFormattedFileSize());
        binding.status.setText(record.getStatusText());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadRecord record = records.get(position);
        bindRecord(holder.binding, record);
        // The field is read when the row is clicked, not when it is bound, so a listener set later
        // also applies to rows already on screen.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(record);
        });
        // The press is reported as consumed even when no long-click listener is set.
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onItemLongClick(record);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Package-private so that bindRecord's callers in this package can share the holder type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadBinding binding;

        ViewHolder(ItemDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
