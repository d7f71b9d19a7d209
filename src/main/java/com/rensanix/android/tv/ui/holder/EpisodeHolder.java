package com.rensanix.android.tv.ui.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemEpisodeBinding;
import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

import unnamed.Episode;

/**
 * What the three episode holders share: the name on a pill that is selected while the episode
 * plays, and the adapter's listener.
 */
public abstract class EpisodeHolder extends RecyclerView.ViewHolder {

    protected final ItemEpisodeBinding binding;
    /**
     * One listener shared by every item of the adapter.
     */
    protected final EpisodeAdapter.OnClickListener listener;

    protected EpisodeHolder(@NonNull ItemEpisodeBinding binding, EpisodeAdapter.OnClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public void initView(Episode item) {
        binding.text.setText(item.getName());
        // Set both ways at every bind, so a recycled pill never keeps the last episode's state.
        binding.text.setSelected(item.selected);
    }
}
