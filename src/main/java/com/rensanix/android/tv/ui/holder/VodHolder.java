/*
 * Base for the video holders: each subclass binds its own layout's views and passes them to show,
 * and each sends its clicks to the listener kept here.
 */
package com.rensanix.android.tv.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.ui.adapter.VodAdapter;

import unnamed.ImageUrlUtil;
import unnamed.Vod;

/**
 * What the four video holders share: a cover, a name and a remark, and the adapter's listener.
 */
public abstract class VodHolder extends RecyclerView.ViewHolder {

    protected final VodAdapter.OnClickListener listener;

    protected VodHolder(@NonNull View itemView, VodAdapter.OnClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public abstract void initView(Vod item);

    /**
     * Sets every view on each bind, so a reused holder keeps nothing from the video before.
     */
    protected static void show(Vod item, ImageView image, TextView name, TextView remark) {
        name.setText(item.getTitle());
        remark.setText(item.getRemark());
        // An empty remark is GONE, so it takes no space instead of leaving a blank line.
        remark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        // With no cover the placeholder is set without a load; otherwise Glide loads the cover and
        // shows the same placeholder while loading and on error.
        if (TextUtils.isEmpty(item.getCover())) image.setImageResource(R.drawable.vod_placeholder);
        else Glide.with(image).load(ImageUrlUtil.buildUrl(item.getCover())).placeholder(R.drawable.vod_placeholder).error(R.drawable.vod_placeholder).into(image);
    }
}
