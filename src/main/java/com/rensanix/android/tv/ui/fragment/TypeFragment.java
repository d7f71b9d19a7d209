package com.rensanix.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.Product;
import com.rensanix.android.tv.databinding.FragmentTypeBinding;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.adapter.ValueAdapter;
import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.custom.CustomRecyclerView;

import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.CategoryItem;
import unnamed.CategoryRequest;
import unnamed.CategoryResult;
import unnamed.DisplayMode;
import unnamed.Filter;
import unnamed.NamedValue;
import unnamed.Vod;
import unnamed.Site;
import unnamed.SiteObserver;
import unnamed.SiteSource;

/**
 * One type of a site, a page of VodFragment: its filters, each a row of values (ValueAdapter), over its
 * videos (VodAdapter, in the type's or the site's shape), asked for page by page from the site's API
 * (CategoryRequest) with the chosen filter values. The list pages on at its end (CustomRecyclerView); a
 * chosen value loads the first page anew. A result (SiteObserver case 2) is the page asked for last; a
 * value chosen while a page is on its way asks again once it is in, and that page is dropped.
 */
public class TypeFragment extends BaseFragment implements VodAdapter.OnClickListener, ValueAdapter.OnClickListener, CustomRecyclerView.Callback {

    /**
     * Both the page grid and the filter rows are built in this view.
     */
    private FragmentTypeBinding mBinding;
    private SiteSource mViewModel;
    private VodAdapter mAdapter;
    private CategoryItem mType;
    private Site mSite;
    /**
     * The chosen value per filter key. It is kept across pages, and each request takes its own
     * copy.
     */
    private final HashMap<String, String> mExtend = new HashMap<>();
    /**
     * The last page shown. It stays 0 until the first result is in.
     */
    private int mPage;
    private int mPageCount;
    /**
     * The page asked for last; a result is taken to be this page.
     */
    private int mNext;
    private boolean mLoading;
    /**
     * Set when a filter value came while a page was loading: that result is dropped and page 1 is
     * asked anew.
     */
    private boolean mStale;

    public static TypeFragment newInstance(String key, CategoryItem type) {
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putParcelable("type", type);
        TypeFragment fragment = new TypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return mBinding = FragmentTypeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        mSite = AppConfig.Holder.INSTANCE.getSite(requireArguments().getString("key"));
        mType = requireArguments().getParcelable("type");
        // The type's layout, through the site, gives the shape used for both the column count and
        // the item spec.
        DisplayMode mode = mSite.getStyle(mType.getLayout());
        mBinding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), Product.getColumn(requireContext(), mode)));
        mBinding.recycler.setAdapter(mAdapter = new VodAdapter(this, mode, Product.getSpec(requireContext(), mode)));
        // One horizontal row per filter, in the type's order; a type without filters adds no row.
        for (Filter filter : mType.getFilters()) {
            RecyclerView row = new RecyclerView(requireContext());
            row.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(new ValueAdapter(this, filter));
            mBinding.filter.addView(row);
        }
        mViewModel = new ViewModelProvider(this).get(SiteSource.class);
        // Tied to the view's lifecycle, so results stop once the view is destroyed.
        mViewModel.result.observe(getViewLifecycleOwner(), new SiteObserver(this, 2));
    }

    @Override
    protected void initEvent() {
        mBinding.recycler.setCallback(this);
    }

    @Override
    protected void initData() {
        getVideo(1);
    }

    private void getVideo(int page) {
        // Set first, so onLoadMore and setFilter see a load in progress from here on.
        mLoading = true;
        mNext = page;
        // A copy, so values chosen later don't alter this request; setFilter asks again instead.
        mViewModel.execute(mViewModel.result, new CategoryRequest(mViewModel, mSite.getKey(), mType.getTypeId(), String.valueOf(page), true, new HashMap<>(mExtend)));
    }

    /** A filter's value chosen: the first page anew, with it. */
    @Override
    public void setFilter(String key, NamedValue value) {
        mExtend.put(key, value.getValue());
        // Only one request at a time. A choice made mid-load waits for the result, then page 1
        // comes with every value chosen so far.
        if (mLoading) mStale = true;
        else getVideo(1);
    }

    @Override
    public void onLoadMore() {
        // Nothing while a page is on its way or once the last page is shown. Before any result
        // both counts are 0, so it stops too.
        if (mLoading || mPage >= mPageCount) return;
        getVideo(mPage + 1);
    }

    public static void onResultChanged(TypeFragment fragment, CategoryResult result) {
        fragment.mLoading = false;
        // This page came under older filter values, so it is not shown.
        if (fragment.mStale) {
            fragment.mStale = false;
            fragment.getVideo(1);
            return;
        }
        // Page 1 replaces the list; a later page is appended.
        if (fragment.mNext == 1) fragment.mAdapter.clear();
        // Each video is tagged with this fragment's site.
        for (Vod item : result.getVideos()) item.site = fragment.mSite;
        fragment.mAdapter.addAll(result.getVideos());
        fragment.mAdapter.notifyDataSetChanged();
        // mPage advances only here, so it follows what is shown rather than what was asked.
        fragment.mPage = fragment.mNext;
        fragment.mPageCount = result.getPageCount();
    }

    /** Back to the list's first row. */
    public void scrollToTop() {
        // Nothing to do before the view is inflated.
        if (mBinding != null) mBinding.recycler.scrollToPosition(0);
    }

    @Override
    public void onItemClick(Vod item) {
        VideoActivity.start(requireActivity(), item.getId(), item.getTitle(), item.getRemark(), item.getCover());
    }

    @Override
    public boolean onLongClick(Vod item) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
