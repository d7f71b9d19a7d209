package com.rensanix.android.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemRankingBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.RankingItem;

/**
 * The ranking list: rank, name, remarks, description and the play count of the current type's period.
 * The type is set before the items, so that each count is labelled with its period.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RankingItem item, int position);
    }

    private final Context context;
    private final List<RankingItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    private String currentType = "total";

    public RankingAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentType(String type) {
        this.currentType = type;
    }

    public void setData(List<RankingItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private String countLabel() {
        switch (currentType) {
            case "daily":
                return "今日播放";
            case "weekly":
                return "本周播放";
            default:
                return "总播放";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRankingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RankingItem item = items.get(position);
        holder.binding.rank.setText(String.valueOf(item.rank));
        holder.binding.name.setText(item.vodName);
        holder.binding.remarks.setText(item.remarks);
        holder.binding.description.setText(item.description);
        holder.binding.count.setText(countLabel() + " " + item.count);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(items.get(adapterPosition), adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRankingBinding binding;

        ViewHolder(ItemRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
