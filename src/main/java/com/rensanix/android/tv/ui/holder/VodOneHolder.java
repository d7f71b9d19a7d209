/*
 * Binds a video that fills its row: the constructor stretches the item and its cover to full width
 * once, show fills the views on each bind, and clicks go to the adapter's listener.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemVodBinding;
import com.rensanix.android.tv.ui.adapter.VodAdapter;

import unnamed.LongClickDispatcher;
import unnamed.Vod;
import unnamed.SwitchClickListener;

/** One video across the whole row. */
public class VodOneHolder extends VodHolder {

    private final ItemVodBinding binding;

    public VodOneHolder(@NonNull ItemVodBinding binding, VodAdapter.OnClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The cover widens with the item; its height is not changed here.
        binding.image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView(Vod item) {
        show(item, binding.image, binding.name, binding.remark);
        // Rebuilt on each bind so a reused holder reports its current video.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 22));
        binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, item, 4));
    }

    public static void onItemClick(VodOneHolder holder, Vod item, View view) {
        holder.listener.onItemClick(item);
    }

    public static boolean onVodLongClick(VodOneHolder holder, Vod item, View view) {
        return holder.listener.onLongClick(item);
    }
}
