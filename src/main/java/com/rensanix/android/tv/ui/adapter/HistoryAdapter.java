/*
 * Shows history entries with their name, remarks and picture, and keeps a delete-mode flag. A
 * click goes to onItemDelete while delete mode is on, and otherwise to onItemClick. A long click
 * switches delete mode on through setDelete, which tells the listener through onDeleteChanged.
 * Rows never read the flag, so any visible change in delete mode is left to the listener. remove
 * takes out one entry with a single-row removal.
 */
package com.rensanix.android.tv.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.History;
import unnamed.ImageUrlUtil;
import unnamed.SwitchClickListener;
import unnamed.ViewLongClickDispatch;

/**
 * The history's videos, each with its episode. A click opens the video; a long click turns on delete
 * mode, in which a click deletes the item instead.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(History item);

        void onItemDelete(History item);

        void onDeleteChanged();
    }

    private final OnClickListener mListener;
    private final List<History> mItems = new ArrayList<>();
    /**
     * Starts false and changes only through setDelete; changing it does not redraw any rows.
     */
    private boolean mDelete;

    public HistoryAdapter(OnClickListener listener) {
        mListener = listener;
    }

    public void setItems(List<History> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The item must be in the list: indexOf gives -1 otherwise, and remove(-1) throws.
     */
    public void remove(History item) {
        int position = mItems.indexOf(item);
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public boolean isDelete() {
        return mDelete;
    }

    /**
     * The listener is called on every call, even when the value does not change.
     */
    public void setDelete(boolean delete) {
        mDelete = delete;
        mListener.onDeleteChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History item = mItems.get(position);
        holder.binding.name.setText(item.getName());
        holder.binding.remark.setText(item.getRemarks());
        // With no picture, the placeholder is set directly without a Glide request. Otherwise
        // Glide shows the same placeholder while loading and if the load fails.
        if (TextUtils.isEmpty(item.getPic())) holder.binding.image.setImageResource(R.drawable.vod_placeholder);
        else Glide.with(holder.binding.image).load(ImageUrlUtil.buildUrl(item.getPic())).placeholder(R.drawable.vod_placeholder).error(R.drawable.vod_placeholder).into(holder.binding.image);
        holder.binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 8));
        // The long-click object holds only the adapter, because entering delete mode does not
        // depend on the row.
        holder.binding.getRoot().setOnLongClickListener(new ViewLongClickDispatch(this, 1));
    }

    public static void onItemClick(HistoryAdapter adapter, History item, View view) {
        // The mode is read at click time, so the same row acts differently once delete mode is on.
        if (adapter.mDelete) adapter.mListener.onItemDelete(item);
        else adapter.mListener.onItemClick(item);
    }

    /** A long click: delete mode. */
    public static boolean onItemLongClick(HistoryAdapter adapter, View view) {
        // Goes through setDelete rather than the field, so the listener hears about the change;
        // the true result consumes the press.
        adapter.setDelete(true);
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemHistoryBinding binding;

        public ViewHolder(@NonNull ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
