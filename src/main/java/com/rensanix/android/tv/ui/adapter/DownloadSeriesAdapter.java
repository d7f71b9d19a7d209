package com.rensanix.android.tv.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanix.android.tv.databinding.ItemDownloadBinding;
import com.rensanix.android.tv.databinding.ItemDownloadSeriesBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadRecord;
import unnamed.DownloadSeries;

/**
 * The download folders: one row per series with its poster, title, episode count and one line per
 * episode. A click on an episode plays it; a long click on the row asks to delete the whole series.
 */
public class DownloadSeriesAdapter extends RecyclerView.Adapter<DownloadSeriesAdapter.ViewHolder> {

    public interface OnEpisodeClickListener {
        void onEpisodeClick(DownloadRecord record);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(DownloadSeries series);
    }

    private final List<DownloadSeries> data = new ArrayList<>();
    private OnEpisodeClickListener episodeClickListener;
    private OnItemLongClickListener longClickListener;

    public DownloadSeriesAdapter() {
        // a series keeps its row over a refresh of the list (the title is its key), and so its focus
        setHasStableIds(true);
    }

    public void setOnEpisodeClickListener(OnEpisodeClickListener listener) {
        this.episodeClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public List<DownloadSeries> getData() {
        return data;
    }

    public void setData(List<DownloadSeries> series) {
        data.clear();
        data.addAll(series);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDownloadSeriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadSeries series = data.get(position);
        holder.binding.title.setText(series.getTitle());
        holder.binding.count.setText("共 " + series.getTotalCount() + " 集");
        // the cached poster works offline; the poster's URL is the fallback
        String cached = series.getCachedImagePath();
        if (!TextUtils.isEmpty(cached) && new File(cached).exists()) Glide.with(holder.binding.poster).load(new File(cached)).into(holder.binding.poster);
        else if (!TextUtils.isEmpty(series.getVodPic())) Glide.with(holder.binding.poster).load(series.getVodPic()).into(holder.binding.poster);
        else holder.binding.poster.setImageDrawable(null);
        holder.binding.episodes.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (DownloadRecord record : series.getEpisodes()) {
            ItemDownloadBinding episode = ItemDownloadBinding.inflate(inflater, holder.binding.episodes, true);
            DownloadAdapter.bindRecord(episode, record);
            episode.name.setText(record.getEpisode());
            episode.getRoot().setOnClickListener(v -> {
                if (episodeClickListener != null) episodeClickListener.onEpisodeClick(record);
            });
        }
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) longClickListener.onItemLongClick(series);
            return true;
        });
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getTitle().hashCode();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDownloadSeriesBinding binding;

        ViewHolder(ItemDownloadSeriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
