/*
 * Binds an episode into a grid cell: the shared holder sets the name and selection, this one
 * stretches the cell, and both click and long click reach the adapter's listener through its
 * static entry points.
 */
package com.rensanix.android.tv.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

import unnamed.Episode;
import unnamed.LongClickDispatcher;
import unnamed.SwitchClickListener;

/** An episode in a grid cell, as wide as the cell; a long click goes to the listener too. */
public class EpisodeGridHolder extends EpisodeHolder {

    public EpisodeGridHolder(@NonNull ItemEpisodeBinding binding, EpisodeAdapter.OnClickListener listener) {
        super(binding, listener);
        // Set once here, since it holds for every episode this holder will show.
        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView(Episode item) {
        super.initView(item);
        // Listeners are made anew on each bind, so a reused holder reports the episode it shows
        // now, not an earlier one.
        binding.getRoot().setOnClickListener(new SwitchClickListener(this, item, 3));
        binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, item, 2));
    }

    public static void onItemClick(EpisodeGridHolder holder, Episode item, View view) {
        holder.listener.onItemClick(item);
    }

    public static boolean onEpisodeLongClick(EpisodeGridHolder holder, Episode item, View view) {
        return holder.listener.onLongClick(item);
    }
}
