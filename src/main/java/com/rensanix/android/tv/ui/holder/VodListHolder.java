/*
 * Binds a video as a list row: the shared show fills the cover, name and remark, and then click
 * and long click reach the adapter's listener.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemVodListBinding;
import com.rensanix.android.tv.ui.adapter.VodAdapter;

import unnamed.LongClickDispatcher;
import unnamed.Vod;
import unnamed.SwitchClickListener;

/** A row with a small cover beside the name and remark. */
public class VodListHolder extends VodHolder {

    private final ItemVodListBinding binding;

    public VodListHolder(@NonNull ItemVodListBinding binding, VodAdapter.OnClickListener listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
    }

    @Override
    public void initView(Vod item) {
        show(item, binding.image, binding.name, binding.remark);
        // Made anew on each bind so a reused row reports the video it shows now.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 21));
        binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, item, 3));
    }

    public static void onItemClick(VodListHolder holder, Vod item, View view) {
        holder.listener.onItemClick(item);
    }

    /**
     * The listener's answer is returned, so the listener decides whether the long press is
     * consumed.
     */
    public static boolean onVodLongClick(VodListHolder holder, Vod item, View view) {
        return holder.listener.onLongClick(item);
    }
}
