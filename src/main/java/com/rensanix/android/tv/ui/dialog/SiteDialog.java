package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogSiteBinding;
import com.rensanix.android.tv.ui.adapter.SiteAdapter;
import com.rensanix.android.tv.ui.fragment.SettingFragment;

import unnamed.AppConfig;
import unnamed.Site;
import unnamed.ViewActionRunnable;

/**
 * The config's sites to choose the home site from: a chosen site goes to the settings page and the
 * dialog closes; a flag changed for several sites redraws the list (refreshList, posted).
 */
public class SiteDialog implements SiteAdapter.OnClickListener {

    private final SettingFragment fragment;
    private final DialogSiteBinding binding;
    private AlertDialog dialog;

    public static SiteDialog create(SettingFragment fragment) {
        return new SiteDialog(fragment);
    }

    public SiteDialog(SettingFragment fragment) {
        this.fragment = fragment;
        this.binding = DialogSiteBinding.inflate(LayoutInflater.from(fragment.getContext()));
    }

    public void show() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        binding.recycler.setAdapter(new SiteAdapter(this, AppConfig.Holder.INSTANCE.getSites(), AppConfig.Holder.INSTANCE.getSite()));
        dialog = new MaterialAlertDialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_site).setView(binding.getRoot()).show();
    }

    @Override
    public void onItemClick(Site site) {
        fragment.setSite(site);
        dialog.dismiss();
    }

    @Override
    public void onChanged() {
        App.post(new ViewActionRunnable(this, 14));
    }

    public static void refreshList(SiteDialog dialog) {
        dialog.binding.recycler.getAdapter().notifyDataSetChanged();
    }
}
