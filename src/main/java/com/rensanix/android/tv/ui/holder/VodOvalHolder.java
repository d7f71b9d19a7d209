/*
 * Binds a video with a round cover: the constructor sizes and clips the cover once, show fills the
 * views on each bind, and clicks go to the adapter's listener.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemVodBinding;
import com.rensanix.android.tv.ui.adapter.VodAdapter;

import unnamed.LongClickDispatcher;
import unnamed.Vod;
import unnamed.SwitchClickListener;

/** A round cover, as wide as the grid's spec. */
public class VodOvalHolder extends VodHolder {

    private final ItemVodBinding binding;

    public VodOvalHolder(@NonNull ItemVodBinding binding, VodAdapter.OnClickListener listener, int[] spec) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        // Only spec[0] is used, for both sides, so the cover is square: a spec of {200, 300} gives
        // 200 by 200.
        binding.image.getLayoutParams().width = spec[0];
        binding.image.getLayoutParams().height = spec[0];
        // Clips the image to its outline, which by default follows the oval background set next,
        // so the square cover shows round.
        binding.image.setClipToOutline(true);
        binding.image.setBackgroundResource(R.drawable.vod_oval);
    }

    @Override
    public void initView(Vod item) {
        show(item, binding.image, binding.name, binding.remark);
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 23));
        binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, item, 5));
    }

    public static void onItemClick(VodOvalHolder holder, Vod item, View view) {
        holder.listener.onItemClick(item);
    }

    public static boolean onVodLongClick(VodOvalHolder holder, Vod item, View view) {
        return holder.listener.onLongClick(item);
    }
}
