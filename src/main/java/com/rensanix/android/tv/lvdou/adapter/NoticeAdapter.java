/*
 * Copies the notices into its own list, shows title and time per row, and hands a clicked notice
 * to the owner's listener without keeping any selection.
 */
package com.rensanix.android.tv.lvdou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemNoticeBinding;
import com.rensanix.android.tv.lvdou.bean.Notice;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchClickListener;

/**
 * The notices by title and time; a click opens the notice.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(Notice item);
    }

    private final OnClickListener listener;
    private final List<Notice> items;

    public NoticeAdapter(OnClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row; the caller's list is copied into the
     * adapter's own, not kept.
     */
    public void setItems(List<Notice> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Passes the notice straight on; the view is not used.
     */
    public static void onItemClick(NoticeAdapter adapter, Notice item, View view) {
        adapter.listener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Notice item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // The time text is shown as the API sent it.
        holder.binding.time.setText(item.getTime());
        // Each bind builds a listener carrying this row's notice, so a recycled row clicks through
        // to its current item.
        holder.itemView.setOnClickListener(new SwitchClickListener(this, item, 12));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemNoticeBinding binding;

        ViewHolder(@NonNull ItemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
