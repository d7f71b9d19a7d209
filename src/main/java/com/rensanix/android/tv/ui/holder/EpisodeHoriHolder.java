/*
 * Binds an episode into a row: the shared holder sets the name and selection, and a click reaches
 * the adapter's listener; width is left to the layout, and no long click is set.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

import unnamed.Episode;
import unnamed.SwitchClickListener;

/** An episode in a row, as wide as its name. */
public class EpisodeHoriHolder extends EpisodeHolder {

    public EpisodeHoriHolder(@NonNull ItemEpisodeBinding binding, EpisodeAdapter.OnClickListener listener) {
        super(binding, listener);
    }

    @Override
    public void initView(Episode item) {
        super.initView(item);
        // Rebuilt on each bind so the click carries the episode now shown.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 4));
    }

    public static void onItemClick(EpisodeHoriHolder holder, Episode item, View view) {
        holder.listener.onItemClick(item);
    }
}
