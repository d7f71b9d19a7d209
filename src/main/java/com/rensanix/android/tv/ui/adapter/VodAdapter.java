/*
 * Builds holders for videos in one of four shapes and hands each item to its holder's initView.
 * The shape comes from the DisplayMode given at construction, so every position has the same view
 * type. getItemViewType maps the shape to a number, and onCreateViewHolder maps that number back
 * to a holder class. Clicks go straight to the holders, which receive OnClickListener; the rect
 * and oval holders also receive spec.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemVodBinding;
import com.rensanix.android.tv.databinding.ItemVodListBinding;
import com.rensanix.android.tv.ui.holder.VodHolder;
import com.rensanix.android.tv.ui.holder.VodListHolder;
import com.rensanix.android.tv.ui.holder.VodOneHolder;
import com.rensanix.android.tv.ui.holder.VodOvalHolder;
import com.rensanix.android.tv.ui.holder.VodRectHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayMode;
import unnamed.Vod;

/**
 * Videos in the display mode's shape: "rect" (view type 0, the one the home rows share a pool for),
 * "oval", "list", and "one" (one wide item a row). spec is the item's width and height in pixels.
 */
public class VodAdapter extends RecyclerView.Adapter<VodHolder> {

    public interface OnClickListener {
        void onItemClick(Vod item);

        boolean onLongClick(Vod item);
    }

    private final OnClickListener mListener;
    private final DisplayMode mMode;
    private final int[] mSpec;
    private final List<Vod> mItems = new ArrayList<>();

    public VodAdapter(OnClickListener listener, DisplayMode mode, int[] spec) {
        mListener = listener;
        mMode = mode;
        mSpec = spec;
    }

    /**
     * Like addAll, changes the list without notifying RecyclerView, so the caller sends the notify
     * call.
     */
    public void clear() {
        mItems.clear();
    }

    public void addAll(List<Vod> items) {
        mItems.addAll(items);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any shape not listed falls back to 0 and so to the rect holder; a null shape throws.
        switch (mMode.getShape()) {
            case "oval":
                return 1;
            case "list":
                return 2;
            case "one":
                return 3;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public VodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new VodOvalHolder(ItemVodBinding.inflate(inflater, parent, false), mListener, mSpec);
            case 2:
                // The list shape inflates its own layout and gets no spec. The other shapes all
                // use ItemVodBinding.
                return new VodListHolder(ItemVodListBinding.inflate(inflater, parent, false), mListener);
            case 3:
                return new VodOneHolder(ItemVodBinding.inflate(inflater, parent, false), mListener);
            default:
                return new VodRectHolder(ItemVodBinding.inflate(inflater, parent, false), mListener, mSpec);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VodHolder holder, int position) {
        holder.initView(mItems.get(position));
    }
}
