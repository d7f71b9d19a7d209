package com.rensanix.android.tv.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.permissionx.guolindev.PermissionX;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.databinding.FragmentVodBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.HistoryActivity;
import com.rensanix.android.tv.ui.activity.KeepActivity;
import com.rensanix.android.tv.ui.activity.LiveActivity;
import com.rensanix.android.tv.ui.activity.MainActivity;
import com.rensanix.android.tv.ui.activity.MainUpdateListener;
import com.rensanix.android.tv.ui.activity.SearchActivity;
import com.rensanix.android.tv.ui.adapter.TypeAdapter;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.dialog.SiteDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CallbackHolder;
import unnamed.CategoryItem;
import unnamed.CategoryResult;
import unnamed.DialogToastHelper;
import unnamed.LoaderTask;
import unnamed.Config;
import unnamed.Site;
import unnamed.SiteObserver;
import unnamed.SiteSource;
import unnamed.ViewLongClickDispatch;
import unnamed.VodFragmentClickListener;
import unnamed.VodFragmentTask;

/**
 * The VOD tab, a page of MainActivity: the home site's types as a row of tabs (TypeAdapter), each
 * opening its TypeFragment page below, added once and then shown or hidden. The home content (LoaderTask
 * kind 2, SiteObserver's default case) gives the types and their filters. Above sit ten buttons
 * (VodFragmentClickListener kinds 0 to 9); a long press on refresh loads the config again (onRefreshLongClick). The
 * fragment's own steps run posted (VodFragmentTask): 0 loads the types anew, 1 hides the loading
 * mark, 2 moves the focus to the chosen type, any other checks for an update.
 */
public class VodFragment extends BaseFragment implements TypeAdapter.OnClickListener, SiteDialog.Callback {

    private FragmentVodBinding mBinding;
    private SiteSource mViewModel;
    private TypeAdapter mAdapter;
    private Fragment mCurrent;
    /**
     * The home site's key the tabs were built for. It is empty until the first refresh and is part
     * of every page tag.
     */
    private String mKey = "";

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentVodBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mBinding.types.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.types.setAdapter(mAdapter = new TypeAdapter(this));
        mViewModel = new ViewModelProvider(this).get(SiteSource.class);
        // Tied to the view's lifecycle, so results stop once the view is destroyed.
        mViewModel.result.observe(getViewLifecycleOwner(), new SiteObserver(this, 3));
    }

    @Override
    protected void initEvent() {
        View[] buttons = {mBinding.search, mBinding.history, mBinding.keep, mBinding.live, mBinding.setting, mBinding.download, mBinding.site, mBinding.refresh, mBinding.top, mBinding.update};
        // A button's place in this array is its kind, so reordering the array changes what each
        // button does.
        for (int kind = 0; kind < buttons.length; kind++) buttons[kind].setOnClickListener(new VodFragmentClickListener(this, kind));
        mBinding.refresh.setOnLongClickListener(new ViewLongClickDispatch(this, 5));
    }

    @Override
    protected void initData() {
        refreshContent(this);
    }

    /** Shown again after the home site changed elsewhere (the settings page): its types anew. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Types reload only if the home site changed while this was hidden, and only once a view
        // exists.
        if (!hidden && mBinding != null && !mKey.equals(AppConfig.Holder.INSTANCE.getSite().getKey())) refreshContent(this);
    }

    /** The chosen type's page: added once, then shown, the others hidden. */
    @Override
    public void onItemClick(int position, CategoryItem item) {
        // The site key in the tag keeps a type id from one site from reusing another site's page.
        String tag = mKey + "@" + item.getTypeId();
        Fragment page = getChildFragmentManager().findFragmentByTag(tag);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Clicking the type already shown neither hides it nor adds it again.
        if (mCurrent != null && mCurrent != page) transaction.hide(mCurrent);
        if (page == null) transaction.add(mBinding.frame.getId(), page = TypeFragment.newInstance(mKey, item), tag);
        else transaction.show(page);
        // Committed now, so findFragmentByTag sees this page at the next click and mCurrent
        // matches what shows.
        transaction.commitNow();
        mCurrent = page;
    }

    /** The site dialog's choice becomes the home site, whose types come anew. */
    @Override
    public void setSite(Site site) {
        AppConfig.Holder.INSTANCE.setHome(site);
        // Posted, so the reload runs after this call returns.
        App.post(new VodFragmentTask(this, 0));
    }

    /** The home content's types, each with its filters; the first type's page shows. */
    public static void onResultChanged(VodFragment fragment, CategoryResult result) {
        List<CategoryItem> types = result.getClasses();
        // Filters are matched to types by type id.
        for (CategoryItem type : types) type.setFilters(result.getFilters().get(type.getTypeId()));
        fragment.mAdapter.setItems(types);
        // An empty result shows the empty mark and opens no page.
        fragment.mBinding.empty.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
        if (!types.isEmpty()) fragment.onItemClick(0, types.get(0));
        // Both steps are posted and run in this order: first the loading mark goes, then the focus
        // moves.
        App.post(new VodFragmentTask(fragment, 1));
        App.post(new VodFragmentTask(fragment, 2));
    }

    /** The home site's types anew: the type pages go, the loading mark shows until the content is in. */
    public static void refreshContent(VodFragment fragment) {
        if (fragment.mBinding == null) return;
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        // Every type page goes, hidden ones included, since their tags carry the old key.
        for (Fragment page : fragment.getChildFragmentManager().getFragments()) transaction.remove(page);
        // Committed now, so the old site's pages are gone before any new tab click looks them up.
        transaction.commitNow();
        fragment.mCurrent = null;
        fragment.mAdapter.setItems(new ArrayList<>());
        fragment.mBinding.empty.setVisibility(View.GONE);
        Site site = AppConfig.Holder.INSTANCE.getSite();
        // Taken before loading, so the new types' pages are tagged with the new key.
        fragment.mKey = site.getKey();
        // No site: the empty mark shows, nothing loads, and the progress mark never appears.
        if (site.isEmpty()) {
            fragment.mBinding.empty.setVisibility(View.VISIBLE);
            return;
        }
        fragment.mBinding.progress.setVisibility(View.VISIBLE);
        // The answer reaches onResultChanged, which posts the step that hides the progress mark.
        fragment.mViewModel.execute(fragment.mViewModel.result, new LoaderTask(fragment.mViewModel, 2));
    }

    public static void hideLoading(VodFragment fragment) {
        // Nothing to do before the view is inflated.
        if (fragment.mBinding != null) fragment.mBinding.progress.setVisibility(View.GONE);
    }

    /** The focus to the chosen type's tab, once the row is laid out. */
    public static void focusContent(VodFragment fragment) {
        if (fragment.mBinding == null) return;
        // Only tabs currently laid out are children here, so a selected tab scrolled out of view
        // gets no focus.
        for (int i = 0; i < fragment.mBinding.types.getChildCount(); i++) {
            View tab = fragment.mBinding.types.getChildAt(i);
            if (tab.isSelected()) tab.requestFocus();
        }
    }

    /** The update check by hand: a newer version is offered over the main screen, else it is told there is none. */
    public static void checkUpdate(VodFragment fragment) {
        // The cast means this fragment must be hosted by MainActivity.
        Updater.create().force().check(new MainUpdateListener((MainActivity) fragment.requireActivity()));
    }

    /** Opens the search page (SearchActivity). */
    public static void onSearchClick(VodFragment fragment, View view) {
        SearchActivity.start(fragment.requireActivity());
    }

    /** Opens the history (HistoryActivity). */
    public static void onHistoryClick(VodFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), HistoryActivity.class));
    }

    /** Opens the favourites (KeepActivity). */
    public static void onKeepClick(VodFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), KeepActivity.class));
    }

    /** Opens live TV (LiveActivity). */
    public static void onLiveClick(VodFragment fragment, View view) {
        // Started from the application's context, not the activity's.
        LiveActivity.start(App.get());
    }

    /** Opens the settings page (SettingFragment), a page of MainActivity. */
    public static void onSettingClick(VodFragment fragment, View view) {
        ((MainActivity) fragment.requireActivity()).showSetting();
    }

    /** Opens the download manager (DownloadManagerActivity). */
    public static void onDownloadClick(VodFragment fragment, View view) {
        DownloadManagerActivity.start(fragment.requireActivity());
    }

    /** Opens the site choice (SiteDialog); the chosen site's types come in. */
    public static void onSiteClick(VodFragment fragment, View view) {
        SiteDialog.create(fragment).show();
    }

    /** Refresh: the home site's types anew (VodFragmentTask 0). */
    public static void onRefreshClick(VodFragment fragment, View view) {
        App.post(new VodFragmentTask(fragment, 0));
    }

    /** Back to the top: the type's list to its first row, the focus to the type's tab. */
    public static void onTopClick(VodFragment fragment, View view) {
        // Only a type page can scroll; with none shown, just the focus moves.
        if (fragment.mCurrent instanceof TypeFragment) ((TypeFragment) fragment.mCurrent).scrollToTop();
        App.post(new VodFragmentTask(fragment, 2));
    }

    /** Update: checks for a newer version by hand (VodFragmentTask 3). */
    public static void onUpdateClick(VodFragment fragment, View view) {
        App.post(new VodFragmentTask(fragment, 3));
    }

    /**
     * A long press on refresh: the config in use loaded again from its address. A local file is read
     * only with the storage permission (CallbackHolder kind 6, onPermissionResult).
     */
    public static boolean onRefreshLongClick(VodFragment fragment, View view) {
        Config config = AppConfig.Holder.INSTANCE.config;
        String url = config.getUrl();
        // A file address needs the storage permission first. A missing address, or any other kind,
        // loads straight away.
        if (url != null && url.startsWith("file")) PermissionX.init(fragment).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request(new CallbackHolder(fragment, config, url));
        else fragment.setConfig(config);
        // True consumes the long press, so no click on refresh follows it.
        return true;
    }

    /** Storage granted, the local config loads; a denial is told and nothing loads. */
    public static void onPermissionResult(VodFragment fragment, Config config, String url, boolean allGranted, List granted, List denied) {
        // A partial grant counts as a denial; the toast names the address.
        if (allGranted) fragment.setConfig(config);
        else DialogToastHelper.showToastText(App.get().getString(R.string.error_permission) + "：" + url);
    }

    /** Loads the config; the home site's types come once it is in, a failure is told. */
    private void setConfig(Config config) {
        // Set first, so the load works on this config.
        AppConfig.Holder.INSTANCE.config = config;
        AppConfig.Holder.INSTANCE.load(new Callback() {
            @Override
            public void success() {
                // This may come after the view is gone; refreshContent then does nothing.
                refreshContent(VodFragment.this);
            }

            @Override
            public void error(String msg) {
                DialogToastHelper.showToastText(msg);
            }
        }, false);
    }
}
