/*
 * Holds its own copy of the goods list and draws each row with its name and a price-and-days line;
 * a click moves a single selection index, notifies only the rows it affects, then passes the goods
 * on to the owner's listener.
 */
package com.rensanix.android.tv.lvdou.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemMallBinding;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterClickListener;

/**
 * The goods of the mall, each with its price and days; the one clicked last is marked as chosen.
 */
public class MallAdapter extends RecyclerView.Adapter<MallAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(AdmGroup.DataBean item);
    }

    private final OnClickListener listener;
    private final List<AdmGroup.DataBean> items;
    /**
     * Adapter position of the chosen row, or -1 when nothing is chosen.
     */
    private int selected;

    public MallAdapter(OnClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        this.selected = -1;
    }

    public void setItems(List<AdmGroup.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        // A new list drops the old choice, since the index would point at different goods.
        this.selected = -1;
        notifyDataSetChanged();
    }

    /**
     * Rebinds the old and new rows so only the new one shows as selected; with row 2 chosen, a
     * click on row 5 redraws rows 2 and 5, then the listener gets the row-5 goods.
     */
    public static void onItemClick(MallAdapter adapter, int position, AdmGroup.DataBean item, View view) {
        int previous = adapter.selected;
        adapter.selected = position;
        // Skipped on the first click, when previous is -1.
        if (previous >= 0) adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        adapter.listener.onItemClick(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdmGroup.DataBean item = items.get(position);
        holder.binding.name.setText(item.getName());
        holder.binding.price.setText(holder.itemView.getContext().getString(R.string.mall_price, item.getPrice(), item.getDays()));
        // Rebound rows read selected here, which is what moves the mark.
        holder.itemView.setSelected(position == selected);
        // The listener is built on each bind with this row's position and item.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, item, 2));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemMallBinding binding;

        ViewHolder(@NonNull ItemMallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
