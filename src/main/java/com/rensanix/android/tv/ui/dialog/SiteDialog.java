package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogSiteBinding;
import com.rensanix.android.tv.ui.adapter.SiteAdapter;

import unnamed.AppConfig;
import unnamed.Site;
import unnamed.ViewActionRunnable;

/**
 * The config's sites to choose the home site from: a chosen site goes to the page that opened it (the
 * settings page or the VOD tab) and the dialog closes; a flag changed for several sites redraws the list (refreshList, posted).
 */
public class SiteDialog implements SiteAdapter.OnClickListener {

    /** The page that takes the chosen site. */
    public interface Callback {

        void setSite(Site site);
    }

    private final Fragment fragment;
    private final Callback callback;
    private final DialogSiteBinding binding;
    private AlertDialog dialog;

    /**
     * The one object must be both a Fragment and a Callback: it gives the context and takes the
     * chosen site.
     */
    public static <T extends Fragment & Callback> SiteDialog create(T fragment) {
        return new SiteDialog(fragment);
    }

    public <T extends Fragment & Callback> SiteDialog(T fragment) {
        this.fragment = fragment;
        this.callback = fragment;
        this.binding = DialogSiteBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The adapter gets the config's sites and current home site as they are when the dialog
        // opens.
        binding.recycler.setAdapter(new SiteAdapter(this, AppConfig.Holder.INSTANCE.getSites(), AppConfig.Holder.INSTANCE.getSite()));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_site).setView(binding.getRoot()).show();
    }

    @Override
    public void onItemClick(Site site) {
        callback.setSite(site);
        // show() must have run, since that is the only place dialog is set.
        dialog.dismiss();
    }

    @Override
    public void onChanged() {
        // Posted, so the redraw runs on the main thread after this call returns.
        App.post(new ViewActionRunnable(this, 14));
    }

    public static void refreshList(SiteDialog dialog) {
        dialog.binding.recycler.getAdapter().notifyDataSetChanged();
    }
}
