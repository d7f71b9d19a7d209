package com.rensanix.android.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemTypeBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterClickListener;
import unnamed.Vod;
import unnamed.Collect;
import unnamed.Site;

/**
 * The sites whose search answered videos, as a row of tabs with each one's name and count. The first row holds
 * every site's videos (it has no site) and is chosen at first. A click (AdapterClickListener kind 1) chooses a
 * row and tells the listener, which shows its videos.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(Collect item);
    }

    private final OnClickListener mListener;
    private final List<Collect> mItems = new ArrayList<>();

    public CollectAdapter(OnClickListener listener) {
        mListener = listener;
        Collect all = new Collect(null, new ArrayList<>());
        all.enabled = true;
        mItems.add(all);
    }

    /**
     * A page of videos, each tagged with its site: added to the first row and to its site's, a site joining the
     * row with its first. Returns those that the chosen row gained, for the list to add.
     */
    public List<Vod> addAll(List<Vod> videos) {
        List<Vod> shown = new ArrayList<>();
        for (Vod video : videos) {
            for (Collect holder : new Collect[]{mItems.get(0), get(video.site)}) {
                holder.items.add(video);
                holder.count = holder.items.size();
                if (holder.enabled) shown.add(video);
            }
        }
        notifyDataSetChanged();
        return shown;
    }

    /** The site's row, added at the end when it has none yet. */
    private Collect get(Site site) {
        for (Collect holder : mItems) if (site.equals(holder.parent)) return holder;
        Collect holder = new Collect(site, new ArrayList<>());
        mItems.add(holder);
        return holder;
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
        Collect item = mItems.get(position);
        Context context = holder.itemView.getContext();
        String name = item.parent == null ? context.getString(R.string.collect_all) : item.parent.getName();
        holder.binding.text.setText(context.getString(R.string.collect_site, name, item.count));
        holder.binding.text.setSelected(item.enabled);
        holder.binding.text.setOnClickListener(new AdapterClickListener(this, position, item, 1));
    }

    public static void onItemClick(CollectAdapter adapter, int position, Collect item, View view) {
        for (Collect holder : adapter.mItems) holder.enabled = holder == item;
        adapter.notifyDataSetChanged();
        adapter.mListener.onItemClick(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemTypeBinding binding;

        public ViewHolder(@NonNull ItemTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
