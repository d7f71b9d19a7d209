package com.rensanix.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ActivityCollectBinding;
import com.rensanix.android.tv.impl.Callback;
import com.rensanix.android.tv.ui.adapter.CollectAdapter;
import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConfig;
import unnamed.CategoryItem;
import unnamed.CategoryRequest;
import unnamed.CategoryResult;
import unnamed.CollectActivityRunner;
import unnamed.CollectObserver;
import unnamed.ContentLoadTask;
import unnamed.DensityUtil;
import unnamed.DisplayMode;
import unnamed.Vod;
import unnamed.Collect;
import unnamed.Site;
import unnamed.SiteSource;
import unnamed.ThreeArgRunnable;

/**
 * The videos under a name, as home's "more" opens it for a row's type and the search page for a keyword: a name
 * that is one of the home site's types lists that type, any other name is searched for on every searchable site
 * of the config, each site's videos joining the list as they come (CollectSearchCallback, and CollectMoreCallback for the next pages).
 * A search shows the sites that answered videos in a row above the list (CollectAdapter): its first row lists
 * every site's videos, a site's row only that site's.
 * The list pages on when it is scrolled to its end, or while it doesn't fill the screen.
 */
public class CollectActivity extends BaseActivity implements VodAdapter.OnClickListener, CollectAdapter.OnClickListener {

    private ActivityCollectBinding mBinding;
    private SiteSource mViewModel;
    private final MutableLiveData<CategoryResult> mMore = new MutableLiveData<>();
    private VodAdapter mAdapter;
    private CollectAdapter mSiteAdapter;
    private String mKeyword;
    private Site mSite;
    private String mTid;
    private int mPage;
    /**
     * Set only by a type's pages; a search pages on while mSites isn't empty.
     */
    private int mPageCount;
    /**
     * True from a request until its page is in; loadNextPage turns scroll events away meanwhile.
     */
    private boolean mLoading;
    /** Of the sites searched, those with a next page (filled on the workers). */
    private final List<Site> mSites = Collections.synchronizedList(new ArrayList<>());
    /** The sites whose answer to this page of the search hasn't come yet. */
    private int mWaiting;

    public static void start(FragmentActivity activity, String keyword) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected ViewBinding getBinding() {
        return mBinding = ActivityCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mKeyword = getIntent().getStringExtra("keyword");
        mBinding.title.setText(mKeyword);
        mBinding.site.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.site.setAdapter(mSiteAdapter = new CollectAdapter(this));
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.list.setAdapter(mAdapter = new VodAdapter(this, DisplayMode.getDefault(), new int[]{DensityUtil.dp2px(90), DensityUtil.dp2px(120)}));
        mViewModel = new ViewModelProvider(this).get(SiteSource.class);
        // A type's first page arrives through result, its next pages through mMore.
        mViewModel.result.observe(this, new CollectObserver(this, 0));
        mMore.observe(this, new CollectObserver(this, 1));
        App.post(new CollectActivityRunner(this, 1));
    }

    @Override
    protected void initEvent() {
        mBinding.list.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            // Fires for every scroll step at the bottom; mLoading keeps the repeats from stacking
            // requests.
            if (!view.canScrollVertically(1)) App.post(new CollectActivityRunner(this, 0));
        });
    }

    /** The first page, from the home site. */
    public static void loadFirstPage(CollectActivity activity) {
        activity.mSite = AppConfig.Holder.INSTANCE.getSite();
        // Set before the worker runs, so reaching the end meanwhile starts nothing.
        activity.mLoading = true;
        App.execute(new ThreeArgRunnable(activity, activity.mSite, activity.mKeyword, 6));
    }

    /** The next page, unless one is on its way or the last is shown. */
    public static void loadNextPage(CollectActivity activity) {
        if (activity.mLoading) return;
        if (activity.mTid == null) {
            // A search leaves mTid null; an empty mSites means no site has a next page.
            if (!activity.mSites.isEmpty()) activity.search(activity.mPage + 1);
            return;
        }
        // e.g. with page 3 of 3 shown, nothing more is asked for.
        if (activity.mPage >= activity.mPageCount) return;
        activity.mLoading = true;
        activity.mViewModel.execute(activity.mMore, () -> activity.page(activity.mPage + 1));
    }

    /** Off the main thread: whether the name is one of the site's types, then its first page. */
    public static void findType(CollectActivity activity, Site site, String keyword) {
        try {
            // The site's home content names its types.
            for (CategoryItem item : CategoryResult.parseContent(site.getType(), SiteSource.request(site, new ArrayMap<>(), true)).getClasses()) {
                if (keyword.equals(item.getTypeName())) activity.mTid = item.getTypeId();
            }
        } catch (Exception ignored) {
        }
        // search() is entered on the main thread, where mWaiting and mPage are read.
        if (activity.mTid != null) activity.mViewModel.execute(activity.mViewModel.result, () -> activity.page(1));
        else App.post(() -> activity.search(1));
    }

    private CategoryResult page(int page) throws Exception {
        return (CategoryResult) new CategoryRequest(mViewModel, mSite.getKey(), mTid, String.valueOf(page), true, new HashMap<>()).call();
    }

    /** A page of the search: the first asks every searchable site, a next one the sites that have more. */
    private void search(int page) {
        List<Site> sites = new ArrayList<>();
        if (page == 1) {
            for (Site site : AppConfig.Holder.INSTANCE.getSites()) if (site.isSearchable()) sites.add(site);
        } else {
            // Copied before mSites is cleared; the workers refill it with the sites that still
            // have more.
            sites.addAll(mSites);
        }
        mSites.clear();
        mPage = page;
        mLoading = true;
        // One count per site asked; each answer, failures included, lowers it, and the last ends
        // the load.
        mWaiting = sites.size();
        Callback callback = page == 1 ? new CollectSearchCallback(this) : new CollectMoreCallback(this);
        // With no site to ask, an empty answer is posted so the load still ends and page 1 shows
        // the empty view.
        if (sites.isEmpty()) App.post(new CollectRunnable(callback, new ArrayList<>(), page == 1 ? 0 : 1));
        for (Site site : sites) App.execute(() -> search(site, page, callback));
    }

    /** Off the main thread: one site's page of the search; a site that fails answers no videos. */
    private void search(Site site, int page, Callback callback) {
        List<Vod> videos = new ArrayList<>();
        try {
            CategoryResult result = (CategoryResult) new ContentLoadTask(mViewModel, site, mKeyword, String.valueOf(page), 2).call();
            videos = result.getVideos();
            // e.g. a site of 3 pages stays after pages 1 and 2, not after page 3.
            if (result.getPageCount() > page) mSites.add(site);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even on failure, with no videos, so every site asked counts down mWaiting.
        App.post(new CollectRunnable(callback, videos, page == 1 ? 0 : 1));
    }

    /** A site's first page of the search (CollectSearchCallback); once every site has answered none, the list tells so. */
    public static void onSearchResult(CollectActivity activity, List<Vod> videos) {
        activity.addSearchResult(videos);
        // Only after the last site's answer; until then another site may still fill the list.
        if (activity.mWaiting == 0) activity.mBinding.empty.setVisibility(activity.mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** A site's next page of the search (CollectMoreCallback). */
    public static void onMoreSearchResult(CollectActivity activity, List<Vod> videos) {
        activity.addSearchResult(videos);
    }

    /** The videos join their sites' rows; the list adds those of the row chosen. */
    private void addSearchResult(List<Vod> videos) {
        if (!videos.isEmpty()) mBinding.site.setVisibility(View.VISIBLE);
        List<Vod> shown = mSiteAdapter.addAll(videos);
        int start = mAdapter.getItemCount();
        mAdapter.addAll(shown);
        mAdapter.notifyItemRangeInserted(start, shown.size());
        // Guarded so the empty answer posted for no sites can't take the count below zero.
        if (mWaiting > 0) mWaiting--;
        if (mWaiting > 0) return;
        // The page's last answer ends the load; fill() may then ask for the next page at once.
        mLoading = false;
        fill();
    }

    public static void onResult(CollectActivity activity, CategoryResult result) {
        activity.mAdapter.clear();
        activity.show(result, 1);
    }

    public static void onMoreResult(CollectActivity activity, CategoryResult result) {
        // mPage is raised here, when the page arrives, not when it is asked for.
        activity.show(result, activity.mPage + 1);
    }

    private void show(CategoryResult result, int page) {
        int start = mAdapter.getItemCount();
        mAdapter.addAll(result.getVideos());
        mAdapter.notifyItemRangeInserted(start, result.getVideos().size());
        mPage = page;
        mPageCount = result.getPageCount();
        mLoading = false;
        fill();
    }

    /** A page that doesn't fill the list can't be scrolled to its end: the next one comes after it is laid out. */
    private void fill() {
        // Posted so the check runs after the new items are laid out, not against the old height.
        mBinding.list.post(() -> {
            if (!mBinding.list.canScrollVertically(1)) loadNextPage(this);
        });
    }

    /** The screen's ad: it goes on whatever became of it. */
    public static void onAdSdkEvent(int event) {
    }

    @Override
    public void onItemClick(Vod item) {
        VideoActivity.start(this, item.site == null ? "" : item.site.getKey(), item.getId(), item.getTitle(), item.getRemark(), item.getCover());
    }

    /** A row of the sites chosen: the list shows its videos. */
    @Override
    public void onItemClick(Collect item) {
        mAdapter.clear();
        mAdapter.addAll(item.items);
        mAdapter.notifyDataSetChanged();
        mBinding.list.scrollToPosition(0);
    }

    @Override
    public boolean onLongClick(Vod item) {
        return false;
    }
}
