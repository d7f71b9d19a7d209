/*
 * Lists sites, marks the home site by selecting its name, and shows each site's search state. Row
 * and name clicks pass the site to the listener. The search mark and both long presses change Site
 * flags in place and store the site through the site DAO's insertOrUpdate. A single toggle rebinds
 * just its row, while the long presses call onChanged and leave redrawing to the listener.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ItemSiteBinding;
import com.rensanix.android.tv.db.AppDatabase;

import java.util.List;

import unnamed.Site;
import unnamed.SiteClickListener;
import unnamed.SiteLongClickListener;
import unnamed.SwitchClickListener;

/**
 * The config's sites, the home site marked. A click on a row or its name chooses the site; a click on
 * its search mark turns searching it on or off, a long press there sets every site alike; a long press
 * on the name turns its changeability on or off. Flags are kept in the database (Site.restoreSettings
 * reads them back).
 */
public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(Site site);

        void onChanged();
    }

    private final OnClickListener listener;
    /**
     * Kept as given, not copied, so flag changes made here land on the caller's Site objects.
     */
    private final List<Site> sites;
    private final Site home;

    public SiteAdapter(OnClickListener listener, List<Site> sites, Site home) {
        this.listener = listener;
        this.sites = sites;
        this.home = home;
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Site site = sites.get(position);
        holder.binding.name.setText(site.getName());
        // equals decides the mark, so a home that is null or absent from the list marks no row.
        holder.binding.name.setSelected(site.equals(home));
        holder.binding.check.setText(site.isSearchable() ? R.string.site_search : R.string.site_no_search);
        holder.binding.getRoot().setOnClickListener(new SwitchClickListener(this, site, 18));
        holder.binding.name.setOnClickListener(new SiteClickListener(this, position, site, 0));
        holder.binding.check.setOnClickListener(new SiteClickListener(this, position, site, 1));
        holder.binding.name.setOnLongClickListener(new SiteLongClickListener(this, site, 0));
        holder.binding.check.setOnLongClickListener(new SiteLongClickListener(this, site, 1));
    }

    private void save(Site site) {
        AppDatabase.get().getSiteDao().insertOrUpdate(site);
    }

    public static void onItemClick(SiteAdapter adapter, Site site, View view) {
        adapter.listener.onItemClick(site);
    }

    public static void onSiteClick(SiteAdapter adapter, int position, Site site, View view) {
        adapter.listener.onItemClick(site);
    }

    public static void onCheckClick(SiteAdapter adapter, int position, Site site, View view) {
        // Flips the flag, saves, then rebinds only this row so the mark's text follows the new
        // flag.
        site.setSearchableFlag(!site.isSearchable());
        adapter.save(site);
        adapter.notifyItemChanged(position);
    }

    public static boolean onNameLongClick(SiteAdapter adapter, Site site, View view) {
        // This row doesn't draw changeability, so nothing is rebound; onChanged lets the listener
        // react.
        site.setChangeableFlag(!site.isChangeable());
        adapter.save(site);
        adapter.listener.onChanged();
        return true;
    }

    public static boolean onCheckLongClick(SiteAdapter adapter, Site site, View view) {
        // Every site takes the long-pressed site's current state: if that one is searchable, all
        // become searchable, otherwise none are. It saves one site per DAO call and rebinds no
        // rows itself.
        for (Site item : adapter.sites) {
            item.setSearchableFlag(site.isSearchable());
            adapter.save(item);
        }
        adapter.listener.onChanged();
        // True consumes the long press, so the mark's click, which would flip the flag again,
        // doesn't also fire.
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemSiteBinding binding;

        public ViewHolder(@NonNull ItemSiteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
