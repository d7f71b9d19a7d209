/*
 * Binds an episode into a column: the shared holder sets the name and selection, the item is
 * stretched to the list's width, and a click reaches the adapter's listener.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

import unnamed.Episode;
import unnamed.SwitchClickListener;

/** An episode in a column, as wide as the list. */
public class EpisodeVertHolder extends EpisodeHolder {

    public EpisodeVertHolder(@NonNull ItemEpisodeBinding binding, EpisodeAdapter.OnClickListener listener) {
        super(binding, listener);
        // Done once, since every episode in the column takes the full width.
        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView(Episode item) {
        super.initView(item);
        // Rebuilt on each bind so the click names the current episode, even after the holder is
        // reused.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 5));
    }

    public static void onItemClick(EpisodeVertHolder holder, Episode item, View view) {
        holder.listener.onItemClick(item);
    }
}
