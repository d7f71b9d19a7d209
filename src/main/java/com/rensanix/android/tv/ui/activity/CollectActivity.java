package com.rensanix.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ActivityCollectBinding;
import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.CategoryItem;
import unnamed.CategoryRequest;
import unnamed.CategoryResult;
import unnamed.CollectActivityRunner;
import unnamed.CollectObserver;
import unnamed.DensityUtil;
import unnamed.DisplayMode;
import unnamed.ParcelableEntry;
import unnamed.Site;
import unnamed.SiteSource;
import unnamed.TaskRunnable2;

/**
 * The videos of the home site under a name, as home's "more" opens it for a row's type: a name that is one of
 * the site's types lists that type, any other name is searched for. The list pages on when it is scrolled to
 * its end, or while it doesn't fill the screen.
 */
public class CollectActivity extends BaseActivity implements VodAdapter.OnClickListener {

    private ActivityCollectBinding mBinding;
    private SiteSource mViewModel;
    private final MutableLiveData<CategoryResult> mMore = new MutableLiveData<>();
    private VodAdapter mAdapter;
    private String mKeyword;
    private Site mSite;
    private String mTid;
    private int mPage;
    private int mPageCount;
    private boolean mLoading;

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
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.list.setAdapter(mAdapter = new VodAdapter(this, DisplayMode.getDefault(), new int[]{DensityUtil.dp2px(90), DensityUtil.dp2px(120)}));
        mViewModel = new ViewModelProvider(this).get(SiteSource.class);
        mViewModel.result.observe(this, new CollectObserver(this, 0));
        mMore.observe(this, new CollectObserver(this, 1));
        App.post(new CollectActivityRunner(this, 1));
    }

    @Override
    protected void initEvent() {
        // A lambda, not an anonymous class: CollectActivity$2 and $3 are names of their own.
        mBinding.list.setOnScrollChangeListener((view, x, y, oldX, oldY) -> {
            if (!view.canScrollVertically(1)) App.post(new CollectActivityRunner(this, 0));
        });
    }

    /** The first page, from the home site. */
    public static void d(CollectActivity activity) {
        activity.mSite = AppConfig.Holder.INSTANCE.getSite();
        activity.mLoading = true;
        App.execute(new TaskRunnable2(activity, activity.mSite, activity.mKeyword, 6));
    }

    /** The next page, unless one is on its way or the last is shown. */
    public static void k(CollectActivity activity) {
        if (activity.mLoading || activity.mPage >= activity.mPageCount) return;
        activity.mLoading = true;
        activity.mViewModel.execute(activity.mMore, () -> activity.page(activity.mPage + 1));
    }

    /** Off the main thread: whether the name is one of the site's types, then its first page. */
    public static void f(CollectActivity activity, Site site, String keyword) {
        try {
            // The site's home content names its types.
            for (CategoryItem item : CategoryResult.parseContent(site.getType(), SiteSource.request(site, new ArrayMap<>(), true)).getClasses()) {
                if (keyword.equals(item.getTypeName())) activity.mTid = item.getTypeId();
            }
        } catch (Exception ignored) {
        }
        activity.mViewModel.execute(activity.mViewModel.result, () -> activity.page(1));
    }

    private CategoryResult page(int page) throws Exception {
        if (mTid != null) return (CategoryResult) new CategoryRequest(mViewModel, mSite.getKey(), mTid, String.valueOf(page), true, new HashMap<>()).call();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("ac", mSite.getType() == 0 ? "videolist" : "detail");
        params.put("wd", mKeyword);
        params.put("pg", String.valueOf(page));
        return CategoryResult.parseContent(mSite.getType(), SiteSource.request(mSite, params, true));
    }

    public static void onResult(CollectActivity activity, CategoryResult result) {
        activity.mAdapter.clear();
        activity.show(result, 1);
    }

    public static void onMoreResult(CollectActivity activity, CategoryResult result) {
        activity.show(result, activity.mPage + 1);
    }

    private void show(CategoryResult result, int page) {
        int start = mAdapter.getItemCount();
        mAdapter.addAll(result.getVideos());
        mAdapter.notifyItemRangeInserted(start, result.getVideos().size());
        mPage = page;
        mPageCount = result.getPageCount();
        mLoading = false;
        // A page that doesn't fill the list can't be scrolled to its end: the next one comes after it is laid out.
        mBinding.list.post(() -> {
            if (!mBinding.list.canScrollVertically(1)) k(this);
        });
    }

    /** The screen's ad: it goes on whatever became of it. */
    public static void signalEvent(int event) {
    }

    @Override
    public void onItemClick(ParcelableEntry item) {
        VideoActivity.start(this, item.getId(), item.getTitle(), item.getRemark(), item.getCover());
    }

    @Override
    public boolean onLongClick(ParcelableEntry item) {
        return false;
    }
}
