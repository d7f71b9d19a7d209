/*
 * Reads the stored configs of one type from the app database when it is built and lists them by
 * display name. A click on a row passes its config to the listener. A click on its delete mark
 * removes the config from storage and then from the list, with a single-row removal. The list is
 * read only once, so configs stored later appear only in a new adapter.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemConfigBinding;
import com.rensanix.android.tv.db.AppDatabase;

import java.util.List;

import unnamed.ConfigClickListener;
import unnamed.Config;

/**
 * The stored configs of a type (0, or 1 the live addresses), the most recently used first: a click on a row uses that config again,
 * its delete mark removes it (with its history and favourites, Config.delete).
 */
public class ConfigAdapter extends RecyclerView.Adapter<ConfigAdapter.ViewHolder> {

    public interface OnClickListener {

        void onConfigClick(Config config);
    }

    private final OnClickListener listener;
    private final List<Config> configs;

    public ConfigAdapter(OnClickListener listener, int type) {
        this.listener = listener;
        // This is the only read; from here on, the only change to the list is a removal in
        // onDeleteClick.
        this.configs = AppDatabase.get().getConfigDao().findAll(type);
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemConfigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Config config = configs.get(position);
        holder.binding.name.setText(config.getDisplayName());
        // Kind 0 is the whole row and kind 1 is the delete mark, each bound to this row's config.
        holder.binding.getRoot().setOnClickListener(new ConfigClickListener(this, config, 0));
        holder.binding.delete.setOnClickListener(new ConfigClickListener(this, config, 1));
    }

    public static void onItemViewClick(ConfigAdapter adapter, Config config, View view) {
        adapter.listener.onConfigClick(config);
    }

    public static void onDeleteClick(ConfigAdapter adapter, Config config, View view) {
        // The position is looked up before the removal, because indexOf would return -1 once the
        // config has left the list.
        config.delete();
        int position = adapter.configs.indexOf(config);
        adapter.configs.remove(config);
        // A config that is not in the list gives -1, and then no row is notified.
        if (position >= 0) adapter.notifyItemRemoved(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemConfigBinding binding;

        public ViewHolder(@NonNull ItemConfigBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
