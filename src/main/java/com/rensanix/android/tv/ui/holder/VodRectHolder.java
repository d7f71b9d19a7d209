/*
 * Binds a video with a rectangular cover: the constructor sizes the cover once from the spec, show
 * fills the views on each bind, and clicks go to the adapter's listener.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemVodBinding;
import com.rensanix.android.tv.ui.adapter.VodAdapter;

import unnamed.LongClickDispatcher;
import unnamed.Vod;
import unnamed.SwitchClickListener;

/** A rectangular cover sized to the grid's spec. */
public class VodRectHolder extends VodHolder {

    private final ItemVodBinding binding;

    public VodRectHolder(@NonNull ItemVodBinding binding, VodAdapter.OnClickListener listener, int[] spec) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // spec[0] is the width and spec[1] the height: {150, 200} gives a cover 150 wide and 200
        // tall, the same for every video.
        binding.image.getLayoutParams().width = spec[0];
        binding.image.getLayoutParams().height = spec[1];
    }

    @Override
    public void initView(Vod item) {
        show(item, binding.image, binding.name, binding.remark);
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 24));
        binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, item, 6));
    }

    public static void onItemClick(VodRectHolder holder, Vod item, View view) {
        holder.listener.onItemClick(item);
    }

    /**
     * Returns the listener's answer, which decides whether the long press is consumed.
     */
    public static boolean onVodLongClick(VodRectHolder holder, Vod item, View view) {
        return holder.listener.onLongClick(item);
    }
}
