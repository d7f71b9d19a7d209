/*
 * Lists episodes in a single layout chosen when the adapter is built. That value is returned as
 * the view type for every position, and onCreateViewHolder uses it to pick a holder class. All
 * three holder classes use the same inflated binding and the shared listener, and each row is
 * filled by the holder's initView. setItems replaces the adapter's copy of the list.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;
import com.rensanix.android.tv.ui.holder.EpisodeGridHolder;
import com.rensanix.android.tv.ui.holder.EpisodeHolder;
import com.rensanix.android.tv.ui.holder.EpisodeHoriHolder;
import com.rensanix.android.tv.ui.holder.EpisodeVertHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.Episode;
import unnamed.EpisodeSelectionGuard;

/**
 * Episodes in one of three forms: a row (HORI, the detail page), a column (VERT) or a grid cell
 * (GRID, the episode dialog, where a long click also counts).
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeHolder> {

    /**
     * These codes also serve as the view type values that getItemViewType returns.
     */
    public static final int HORI = 0;
    public static final int VERT = 1;
    public static final int GRID = 2;

    public interface OnClickListener {
        void onItemClick(Episode item);

        /**
         * By default the long click is handed to EpisodeSelectionGuard with this listener and the
         * item; implementers can override it.
         */
        default boolean onLongClick(Episode item) {
            return EpisodeSelectionGuard.onEpisodeClick(this, item);
        }
    }

    private final OnClickListener mListener;
    private final int mViewType;
    private final List<Episode> mItems = new ArrayList<>();

    public EpisodeAdapter(OnClickListener listener, int viewType) {
        mListener = listener;
        mViewType = viewType;
    }

    public void setItems(List<Episode> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<Episode> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so holders of different kinds never mix in one
        // adapter.
        return mViewType;
    }

    @NonNull
    @Override
    public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        switch (viewType) {
            case VERT:
                return new EpisodeVertHolder(binding, mListener);
            case GRID:
                return new EpisodeGridHolder(binding, mListener);
            // Any value other than VERT or GRID, including HORI, gives the row holder.
            default:
                return new EpisodeHoriHolder(binding, mListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHolder holder, int position) {
        holder.initView(mItems.get(position));
    }
}
