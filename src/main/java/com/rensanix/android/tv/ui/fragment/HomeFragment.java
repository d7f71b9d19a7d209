/*
 * Builds a home screen for the current site: a fixed horizontal recommend row, followed by up to
 * five category grids that are added at run time. The site's category list is loaded through a
 * fragment-scoped SiteSource. Each grid row then loads its own videos through a separate
 * SiteSource and a CategoryLoader entry. Once rows hold data, up to ten of their videos fill the
 * recommend row, picked by a native index routine or by a shuffled fallback. Every callback
 * compares the configured site key with mCurrentSiteKey and drops stale results;
 * mIsUserInteracting pushes loads back until onResume clears it.
 */
package com.rensanix.android.tv.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Product;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.FragmentHomeBinding;
import com.rensanix.android.tv.ui.activity.CollectActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;
import com.rensanix.android.tv.ui.adapter.VodAdapter;
import com.rensanix.android.tv.ui.base.BaseFragment;
import com.rensanix.android.tv.ui.custom.SpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.BackgroundTaskRunnable;
import unnamed.CategoryItem;
import unnamed.CategoryRequest;
import unnamed.CategoryResult;
import unnamed.CategoryUiTask;
import unnamed.DispatchRunnable;
import unnamed.DisplayMode;
import unnamed.DensityUtil;
import unnamed.HomeFragmentClickListener;
import unnamed.HomeFragmentTask;
import unnamed.HomeUpdateTask;
import unnamed.HttpClient;
import unnamed.ImageUrlUtil;
import unnamed.LoaderTask;
import unnamed.MultiTargetAdapter;
import unnamed.Vod;
import unnamed.PendingCategoryTask;
import unnamed.Site;
import unnamed.SiteObserver;
import unnamed.SiteSource;
import unnamed.SwitchClickListener;
import unnamed.UpdateEvent;
import unnamed.VodObserver;

public class HomeFragment extends BaseFragment {
    /**
     * Assigned in getBinding; initView, initEvent and every callback reach the layout's views
     * through it.
     */
    private FragmentHomeBinding mBinding;
    /**
     * Fragment-scoped source for the site's category list; loadHomeCategories observes it, and
     * resetState clears its result on a site change.
     */
    private SiteSource mSiteViewModel;
    /**
     * Site whose data is on screen; loaded videos get it as their site, and its key is copied into
     * mCurrentSiteKey.
     */
    private Site mHomeSite;
    /**
     * Key checked against the configured site before loads and UI writes; a mismatch drops the
     * result. Only initView and checkSite assign it.
     */
    private String mCurrentSiteKey = "";
    
    // 分类相关
    private boolean mCategoriesLoaded = false;
    /**
     * Full category list from the home result, in server order; only its first five entries become
     * rows.
     */
    private List<CategoryItem> mAllCategories = new ArrayList<>();
    /**
     * Categories that have rows; a row's index into this list is also its CategoryView.index and
     * part of its loader key.
     */
    private List<CategoryItem> mDisplayCategories = new ArrayList<>();
    /**
     * Latest loader for each row, keyed by typeId + "_" + index, so type "5" at row 2 uses "5_2".
     * A reload replaces the entry, and stopAllLoading empties the map so that callbacks still in
     * flight find nothing.
     */
    private Map<String, CategoryLoader> mCategoryLoaders = new HashMap<>();
    /**
     * Built rows in display order; the recommend picker addresses rows by their position in this
     * list.
     */
    private List<CategoryView> mCategoryViews = new ArrayList<>();
    
    // 推荐数据加载状态
    private boolean mRecommendUpdated = false;
    
    // 存储所有分类ViewModel，用于清理
    private List<SiteSource> mCategoryViewModels = new ArrayList<>();
    
    // 推荐列表
    private VodAdapter mRecommendAdapter;
    
    // 全局点击状态
    private boolean mIsUserInteracting = false;
    
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Window in milliseconds in which a second back press finishes the activity.
     */
    private static final long BACK_PRESS_INTERVAL = 2000;
    
    // 请求计数器
    private long mRequestCounter = 0;
    
    // 分类视图类（用于存储每个显示的分类视图）
    public static class CategoryView {
        /**
         * Views and data of one built row. allList holds every video the row loaded, while its
         * adapter shows only the first two grid lines of them.
         */
        CategoryItem category;
        TextView titleView;
        TextView moreView;
        RecyclerView recyclerView;
        VodAdapter adapter;
        List<Vod> allList;
        int index;
        
        /**
         * Stores the given references as they are, so allList is the same list that the row's
         * loader fills and that stopAllLoading clears.
         */
        public CategoryView(CategoryItem category, TextView titleView, TextView moreView, 
                          RecyclerView recyclerView, VodAdapter adapter, 
                          List<Vod> allList, int index) {
            this.category = category;
            this.titleView = titleView;
            this.moreView = moreView;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.allList = allList;
            this.index = index;
        }
    }
    
    // 分类加载器类 - 包含关键信息
    public static class CategoryLoader {
        /**
         * State of one row request. The constructor leaves source null; loadCategoryDataByIndex
         * sets it and shuts it down when the same row is loaded again.
         */
        String typeId;           // 分类ID
        String categoryName;     // 分类名称
        VodAdapter adapter;      // 适配器
        List<Vod> allList; // 完整列表
        int index;               // 索引
        long requestId;          // 请求ID
        SiteSource source;       // 数据源
        
        /**
         * allList is shared with the matching CategoryView rather than copied, so a result written
         * here is visible to the recommend picker.
         */
        public CategoryLoader(String typeId, String categoryName, VodAdapter adapter, 
                            List<Vod> allList, int index, long requestId) {
            this.typeId = typeId;
            this.categoryName = categoryName;
            this.adapter = adapter;
            this.allList = allList;
            this.index = index;
            this.requestId = requestId;
        }
    }
    
    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    
    // 声明 native 方法
    private native int[] nativeGetRecommendIndices(int[] categorySizes, int categoryCount, int totalRecommend);

    // 静态加载 native 库
    static {
        // Runs once at class initialization; if the library is missing, loading HomeFragment fails
        // with an UnsatisfiedLinkError before any method can run.
        System.loadLibrary("app_core");
    }

    // ========== 供任务类调用的入口 ==========

    public static void handleMoreClick(HomeFragment fragment, CategoryItem category, View view) {
        // The task, listener and observer classes receive the fragment as an argument and reach
        // its private methods only through these static forwarders; each forwarder delegates
        // without extra logic.
        fragment.onMoreClick(category, view);
    }

    public static void applyRecommend(HomeFragment fragment, ArrayList<Vod> items) {
        fragment.applyRecommendFromCategories(items);
    }

    public static void showEmptyViewNow(HomeFragment fragment) {
        fragment.showEmptyViewUI();
    }

    public static void updateCategoryUINow(VodAdapter adapter, HomeFragment fragment, String categoryName, List<Vod> items) {
        // Argument order changes here: the items move before the category name to match
        // updateCategoryUIOnMain.
        fragment.updateCategoryUIOnMain(adapter, items, categoryName);
    }

    public static void loadCategory(HomeFragment fragment, int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        fragment.onCategoryLoad(index, adapter, allList, titleView);
    }

    public static void loadCategoryWhenIdle(HomeFragment fragment, int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        fragment.onCategoryLoadDelayed(index, adapter, allList, titleView);
    }

    public static void handleRefreshClick(HomeFragment fragment, View view) {
        fragment.onRefreshClick(view);
    }

    public static void updateRecommendIfPending(HomeFragment fragment) {
        fragment.updateRecommendIfNeeded();
    }

    public static void retryCategoryLoad(HomeFragment fragment, int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        fragment.onCategoryLoadRetry(index, adapter, allList, titleView);
    }

    public static void retryRecommendUpdate(HomeFragment fragment) {
        fragment.updateRecommendRetry();
    }

    public static void updateRecommendAgain(HomeFragment fragment) {
        fragment.updateRecommendFromCategoriesNow();
    }

    public static void reloadCategory(HomeFragment fragment, String siteKey, String tid, VodAdapter targetAdapter, List<Vod> allList) {
        fragment.reloadCategoryData(siteKey, tid, targetAdapter, allList);
    }

    public static void reloadRecommendData(HomeFragment fragment) {
        fragment.reloadRecommend();
    }

    public static void handleScrollChange(HomeFragment fragment, NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public static void updateRecommendOnIdle(HomeFragment fragment) {
        fragment.updateRecommendWhenIdle();
    }

    public static void showCategoryFirstItems(VodAdapter adapter, HomeFragment fragment, String categoryName, List<Vod> items) {
        // Also reorders arguments; the target trims the list to two grid lines before showing it.
        fragment.onCategoryFirst8Ready(adapter, items, categoryName);
    }

    public static void updateRecommendDelayed(HomeFragment fragment) {
        fragment.updateRecommendLater();
    }

    public static void updateRecommendUINow(HomeFragment fragment, List<Vod> items) {
        fragment.updateRecommendUIOnMain(items);
    }

    public static void handleTopClick(HomeFragment fragment, View view) {
        fragment.onTopClick(view);
    }

    public static void handleHomeCategories(HomeFragment fragment, CategoryResult result) {
        fragment.onHomeCategoriesLoaded(result);
    }

    public static void handleCategoryItems(HomeFragment fragment, List<Vod> allList, VodAdapter adapter, String categoryName, CategoryResult result) {
        fragment.onCategoryItemsLoaded(allList, adapter, categoryName, result);
    }

    public static void loadCategoryAgain(HomeFragment fragment, int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        fragment.loadCategoryByIndexAgain(index, adapter, allList, titleView);
    }

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container.
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding;
    }
    
    @Override
    public void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception;
        // registration is undone only in onDestroy, so initView can run again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // 设置推荐列表
        setRecyclerView();
        
        // 初始化ViewModel
        mSiteViewModel = new ViewModelProvider(this).get(SiteSource.class);
        
        // 获取当前站点
        mHomeSite = AppConfig.Holder.INSTANCE.getSite();
        // With no configured site the key stays empty, loadHomeCategories returns at once and
        // loadRecommendData finds no site, so nothing loads. setRecyclerView above must run first,
        // because recommend updates write to mRecommendAdapter.
        if (mHomeSite != null) {
            mCurrentSiteKey = mHomeSite.getKey();
        }
        
        // 加载首页分类
        loadHomeCategories();
        
        // 加载推荐
        loadRecommendData();
    }
    
    @Override
    public void initEvent() {
        // The refresh button and the top button share a listener class that is told apart by the
        // number passed with the fragment.
        mBinding.refreshBtn.setOnClickListener(new HomeFragmentClickListener(this, 0));
        
        // 隐藏固定分类的标题栏
        if (mBinding.dramaTitle.getParent() != null) {
            ((ViewGroup)mBinding.dramaTitle.getParent()).setVisibility(View.GONE);
        }
        // The layout's fixed category title rows are hidden through their parent containers; the
        // rows actually shown are the ones setupDisplayCategories adds.
        if (mBinding.animeTitle.getParent() != null) {
            ((ViewGroup)mBinding.animeTitle.getParent()).setVisibility(View.GONE);
        }
        if (mBinding.varietyTitle.getParent() != null) {
            ((ViewGroup)mBinding.varietyTitle.getParent()).setVisibility(View.GONE);
        }
        if (mBinding.kidsTitle.getParent() != null) {
            ((ViewGroup)mBinding.kidsTitle.getParent()).setVisibility(View.GONE);
        }
        
        mBinding.top.setOnClickListener(new HomeFragmentClickListener(this, 1));
        
        // 添加滚动监听来控制回到顶部按钮的显示/隐藏
        MultiTargetAdapter scrollListener = new MultiTargetAdapter(this, 12);
        // Scroll changes from the outer NestedScrollView decide whether the back-to-top button is
        // visible.
        mBinding.scrollView.setOnScrollChangeListener(scrollListener);
    }
    
    // 处理滚动事件
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY is in pixels: 501 shows the button and 500 hides it. Visibility is only written
        // when it changes, and INVISIBLE keeps the button's layout space.
        if (scrollY > 500) {
            if (mBinding.top.getVisibility() != View.VISIBLE) {
                mBinding.top.setVisibility(View.VISIBLE);
            }
        } else {
            if (mBinding.top.getVisibility() == View.VISIBLE) {
                mBinding.top.setVisibility(View.INVISIBLE);
            }
        }
    }

    // ========== 任务回调方法 ==========
    
    private void onMoreClick(CategoryItem category, View view) {
        // The flag stays set until onResume, so every load that checks it is postponed while the
        // category page is open.
        mIsUserInteracting = true;
        if (getActivity() != null) {
            // getActivity is null once the fragment is detached; the click is then ignored, but
            // the flag stays set.
            CollectActivity.start(getActivity(), category.getTypeName());
        }
    }
    
    private void onRefreshClick(View view) {
        // 重置标志并重新加载数据
        mRecommendUpdated = false;
        // mRecommendUpdated is cleared above so that the pending-recommend check rebuilds the row
        // once the reloaded categories arrive.
        loadRecommendData();
        
        // 加载所有分类数据
        for (CategoryView cv : mCategoryViews) {
            // Each row reload replaces that row's loader and stops its previous source, so
            // repeated refreshes keep one request per row.
            loadCategoryDataByIndex(cv.index, cv.adapter, cv.allList, cv.titleView);
        }
    }
    
    private void onTopClick(View view) {
        onTop();
    }
    
    private void reloadCategoryData(String siteKey, String tid, VodAdapter targetAdapter, List<Vod> allList) {
        // siteKey is passed through unchanged; loadCategoryData uses it as a category keyword, not
        // as a site key.
        loadCategoryData(siteKey, tid, targetAdapter, allList);
    }
    
    private void onCategoryFirst8Ready(VodAdapter adapter, List<Vod> items, String categoryName) {
        // Posted work can arrive after the fragment leaves its activity; the check skips touching
        // views then.
        if (!isAdded() || isDetached()) return;
        
        // Takes columns × 2 items, enough to fill two grid lines.
        final List<Vod> first8Items = getFirst8Items(items);
        updateCategoryUI(adapter, first8Items, categoryName);
    }
    
    private void onCategoryItemsLoaded(List<Vod> allList, VodAdapter adapter, String categoryName, CategoryResult result) {
        // A null result is ignored; an empty video list returns below without clearing, so the row
        // keeps what it showed before.
        if (result == null) return;
        
        List<Vod> items = result.getVideos();
        if (items.isEmpty()) return;
        
        for (Vod item : items) {
            // Tagging each video with mHomeSite lets the playback page know which site the video
            // came from.
            item.site = mHomeSite;
        }
        
        // Clearing and refilling keeps the same list instance that the row's CategoryView and
        // loader hold.
        allList.clear();
        allList.addAll(items);
        
        preloadImages(items);
        
        // The full list goes to the UI task here, whereas onCategoryFirst8Ready first trims to two
        // grid lines.
        App.post(new CategoryUiTask(this, adapter, items, categoryName, 1), 0);
    }
    
    private void onCategoryLoadDelayed(int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        // While the flag is set, the same row is retried after 1000 ms; this keeps repeating until
        // onResume clears the flag.
        if (mIsUserInteracting) {
            // 用户正在交互，延后加载
            App.post(new HomeUpdateTask(this, index, adapter, allList, titleView, 2), 1000);
        } else {
            // 立即加载
            loadCategoryDataByIndex(index, adapter, allList, titleView);
        }
    }
    
    /**
     * Direct load; loadCategoryDataByIndex still postpones itself if the user is interacting.
     */
    private void onCategoryLoad(int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        loadCategoryDataByIndex(index, adapter, allList, titleView);
    }
    
    private void loadCategoryByIndexAgain(int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        loadCategoryDataByIndex(index, adapter, allList, titleView);
    }
    
    private void onCategoryLoadRetry(int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        // The same kind of deferral as onCategoryLoadDelayed, but with a 2000 ms wait and a
        // different task number.
        if (mIsUserInteracting) {
            // 用户正在交互，延后加载
            App.post(new HomeUpdateTask(this, index, adapter, allList, titleView, 0), 2000);
        } else {
            // 立即加载
            loadCategoryDataByIndex(index, adapter, allList, titleView);
        }
    }
    
    private void onHomeCategoriesLoaded(CategoryResult result) {
        // Only the first non-null result after a reset is taken. mCategoriesLoaded stays true
        // until resetState, so later emissions on the shared result are ignored.
        if (result != null && !mCategoriesLoaded) {
            Site currentSite = AppConfig.Holder.INSTANCE.getSite();
            // A result that arrives after the configured site changed, but before checkSite ran,
            // is dropped here.
            if (currentSite != null && currentSite.getKey().equals(mCurrentSiteKey)) {
                mAllCategories.clear();
                // Replaces rather than appends, so a repeated load cannot duplicate categories.
                mAllCategories.addAll(result.getClasses());
                mCategoriesLoaded = true;
                
                // 设置要显示的分类
                setupDisplayCategories();
            }
        }
    }
    
    private void reloadRecommend() {
        // Forwarder; loadRecommendData shows the progress bar again before rebuilding.
        loadRecommendData();
    }
    
    private void updateRecommendLater() {
        updateRecommendFromCategories();
    }
    
    private void applyRecommendFromCategories(List<Vod> items) {
        // Skips the update when the fragment has left its activity; mRecommendUpdated then stays
        // false, so a later check can try again.
        if (!isAdded() || isDetached()) return;
        
        updateRecommendUI(items);
        // The flag is set once the UI update has been posted; updateRecommendIfNeeded then stops
        // rebuilding the row.
        mRecommendUpdated = true;
    }
    
    private void updateRecommendRetry() {
        updateRecommendFromCategories();
    }
    
    private void updateRecommendWhenIdle() {
        // While the user interacts, the rebuild is retried after 2000 ms instead of running now.
        if (mIsUserInteracting) {
            // 用户正在交互，延后处理
            App.post(new HomeFragmentTask(this, 0), 2000);
        } else {
            // 立即处理
            updateRecommendFromCategories();
        }
    }
    
    private void updateRecommendIfNeeded() {
        // Rebuilds only while no recommend list has been applied since the last refresh or reset.
        if (!mRecommendUpdated) {
            updateRecommendFromCategories();
        }
    }
    
    private void updateCategoryUIOnMain(VodAdapter adapter, List<Vod> items, String categoryName) {
        // 执行UI更新
        try {
            // A failure while updating views is printed and swallowed, so one bad row cannot crash
            // the home screen.
            if (!isAdded() || isDetached()) return;

            // 检查站点是否匹配
            Site currentSite = AppConfig.Holder.INSTANCE.getSite();
            // The row belongs to mCurrentSiteKey; items that arrive for an older site are not
            // shown.
            if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
                return;
            }

            // The adapter's contents are replaced, never merged, so a row always shows just the
            // latest list.
            adapter.clear();
            adapter.addAll(items);
            if (!items.isEmpty()) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void updateRecommendFromCategoriesNow() {
        updateRecommendFromCategories();
    }
    
    private void updateRecommendUIOnMain(List<Vod> items) {
        try {
            // Same guards as the category update, applied to the single recommend adapter.
            if (!isAdded() || isDetached()) return;

            // 检查站点是否匹配
            Site currentSite = AppConfig.Holder.INSTANCE.getSite();
            if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
                return;
            }

            // The progress bar is hidden even when the list is empty.
            mBinding.progressBar.setVisibility(View.GONE);
            mRecommendAdapter.clear();
            mRecommendAdapter.addAll(items);
            if (!items.isEmpty()) {
                mRecommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void updateCategoryUI(VodAdapter adapter, List<Vod> items, String categoryName) {
        // Posted with no delay; the final number tells this UI task apart from the one posted in
        // onCategoryItemsLoaded.
        App.post(new CategoryUiTask(this, adapter, items, categoryName, 0), 0);
    }

    // ========== 核心方法 ==========
    
    private void loadHomeCategories() {
        // Without a usable site, no observer is added and no request is made.
        if (mHomeSite == null || mHomeSite.isEmpty()) return;
        
        // 观察分类结果并请求首页内容
        mSiteViewModel.result.observe(this, new SiteObserver(this, 1));
        // The LoaderTask runs on the fragment-scoped SiteSource, and its result reaches the
        // SiteObserver registered just above.
        mSiteViewModel.execute(mSiteViewModel.result, new LoaderTask(mSiteViewModel, 2));
    }
    
    private void setupDisplayCategories() {
        // With no categories the method returns before removing anything, so rows already built
        // stay on screen.
        if (mAllCategories.isEmpty()) return;
        
        // Rows are appended to the recommend list's parent, after the children already in the
        // layout.
        ViewGroup parentContainer = (ViewGroup) mBinding.recommendList.getParent();
        if (parentContainer == null) return;
        
        // 清理现有视图
        for (CategoryView cv : mCategoryViews) {
            // A title's parent is its row container, so removing the container also removes the
            // "more" button.
            if (cv.titleView.getParent() != null) {
                parentContainer.removeView((ViewGroup) cv.titleView.getParent());
            }
            if (cv.recyclerView.getParent() != null) {
                parentContainer.removeView(cv.recyclerView);
            }
        }
        // Both lists are cleared together, so CategoryView.index stays a valid index into
        // mDisplayCategories.
        mCategoryViews.clear();
        mDisplayCategories.clear();
        
        // 选择前5个分类显示
        int maxCategories = Math.min(5, mAllCategories.size());
        // The loop is capped at five: 8 categories give rows 0 to 4, and 3 categories give three
        // rows.
        for (int i = 0; i < maxCategories; i++) {
            CategoryItem category = mAllCategories.get(i);
            mDisplayCategories.add(category);
        }
        
        // 创建RecycledViewPool
        RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
        // One pool keeps up to 20 holders of view type 0 and is shared by all rows, so holders
        // move between grids instead of being inflated again.
        sharedPool.setMaxRecycledViews(0, 20);
        
        // 为每个分类创建视图
        for (int i = 0; i < mDisplayCategories.size(); i++) {
            CategoryItem category = mDisplayCategories.get(i);
            
            // 创建分类容器
            LinearLayout categoryContainer = new LinearLayout(requireContext());
            // The title and the "more" button sit side by side in this horizontal row.
            categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
            categoryContainer.setGravity(android.view.Gravity.CENTER_VERTICAL);
            
            // 处理每个分类的padding
            if (i == 0) {
                // 第一个分类：顶部padding较小
                categoryContainer.setPadding(DensityUtil.dp(16), DensityUtil.dp(2),
                        DensityUtil.dp(16), DensityUtil.dp(1));
            } else {
                // Later rows get 5dp of top padding, compared with 2dp for the first row.
                categoryContainer.setPadding(DensityUtil.dp(16), DensityUtil.dp(5),
                        DensityUtil.dp(16), DensityUtil.dp(1));
            }
            
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // 调整第一个分类的margin
            if (i == 0) {
                // The first row's −4dp top margin pulls it up toward the recommend list; later
                // rows get 4dp.
                containerParams.topMargin = DensityUtil.dp(-4);
            } else {
                containerParams.topMargin = DensityUtil.dp(4);
            }
            categoryContainer.setLayoutParams(containerParams);
            
            // 创建标题View
            TextView titleView = new TextView(requireContext());
            titleView.setText(category.getTypeName());
            titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            titleView.setTextSize(16);
            titleView.setTypeface(null, android.graphics.Typeface.BOLD);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f);
            // Zero width with weight 1 lets the title take the remaining width, which pushes the
            // "more" button to the right edge.
            titleView.setLayoutParams(titleParams);
            categoryContainer.addView(titleView);
            
            // 创建"更多"按钮
            TextView moreView = new TextView(requireContext());
            moreView.setText("更多 >");
            moreView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.darker_gray));
            moreView.setTextSize(14);
            moreView.setPadding(
                    DensityUtil.dp(8), DensityUtil.dp(4),
                    DensityUtil.dp(8), DensityUtil.dp(4)
            );
            TypedValue outValue = new TypedValue();
            requireContext().getTheme().resolveAttribute(
                    android.R.attr.selectableItemBackground, outValue, true);
            // The theme's selectable background gives the button a pressed-state highlight.
            moreView.setBackgroundResource(outValue.resourceId);
            
            // 设置更多按钮为隐藏
            moreView.setVisibility(View.GONE);
            
            // 点击"更多"打开分类页
            moreView.setOnClickListener(new SwitchClickListener(this, category, 9));
            // The listener is attached even though the button is hidden, so making it visible is
            // enough to enable it.
            categoryContainer.addView(moreView);
            
            // 创建RecyclerView
            RecyclerView recyclerView = new RecyclerView(requireContext());
            
            // 优化RecyclerView设置
            recyclerView.setHasFixedSize(true);
            // With no item animator, replacing a row's whole list does not animate.
            recyclerView.setItemAnimator(null);
            
            // 设置项间距
            recyclerView.addItemDecoration(new SpaceItemDecoration(8));
            
            // 设置共享的RecycledViewPool
            recyclerView.setRecycledViewPool(sharedPool);
            // Disabling nested scrolling leaves scrolling to the outer NestedScrollView; the grid
            // grows to show all its items because its height is wrap_content.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setPadding(DensityUtil.dp(8), 0, DensityUtil.dp(8), 0);
            // Items may draw into the 8dp side padding while they scroll.
            recyclerView.setClipToPadding(false);
            
            LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // 所有分类列表的上边距都是-5dp
            if (i == 0) {
                // Both branches set the same −5dp margin.
                recyclerParams.topMargin = DensityUtil.dp(-5);
            } else {
                recyclerParams.topMargin = DensityUtil.dp(-5);
            }
            recyclerView.setLayoutParams(recyclerParams);
            
            int optimalColumns = getOptimalColumns();
            // The column count comes from Product for the current display mode; getItemsFor2Rows
            // uses the same count, so each row fills exactly two grid lines.
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), optimalColumns);
            recyclerView.setLayoutManager(layoutManager);
            
            // 创建适配器
            List<Vod> allList = new ArrayList<>();
            // A tap marks the user as interacting before opening the playback page, so background
            // loading yields to playback.
            VodAdapter adapter = new VodAdapter(new VodAdapter.OnClickListener() {
                @Override
                public void onItemClick(Vod item) {
                    // 用户点击操作时立即标记
                    mIsUserInteracting = true;
                    
                    // 跳转播放页
                    VideoActivity.start(getActivity(), item.getId(), item.getTitle(),
                            item.getRemark(), item.getCover());
                }

                @Override
                public boolean onLongClick(Vod item) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            }, DisplayMode.current(), Product.getSpec(requireContext(), DisplayMode.current()));
            // Every row has its own adapter; only the holder pool is shared.
            recyclerView.setAdapter(adapter);
            
            // 保存分类视图信息
            CategoryView categoryView = new CategoryView(category, titleView, moreView, recyclerView,
                    adapter, allList, i);
            // i is recorded so the refresh and recommend paths can map back to mDisplayCategories.
            mCategoryViews.add(categoryView);
            
            // 将视图添加到主布局中
            parentContainer.addView(categoryContainer);
            // The title row goes first, followed by its grid.
            parentContainer.addView(recyclerView);
            
            // 按索引错开加载分类数据
            long delay = i < 3 ? i * 200 : i * 300;
            // Loads are staggered by row index: i < 3 gives i × 200 ms and later rows get i × 300
            // ms, so rows 0 to 4 start at 0, 200, 400, 900 and 1200 ms.
            App.post(new DispatchRunnable(this, i, adapter, allList, titleView, 0),
                    delay);
        }
    }
    
    private void loadCategoryDataByIndex(int index, VodAdapter adapter, List<Vod> allList, TextView titleView) {
        // An index that no longer exists, for example after resetState emptied the list, is
        // ignored.
        if (index < 0 || index >= mDisplayCategories.size()) return;
        
        // 如果用户正在交互，延迟加载
        if (mIsUserInteracting) {
            // A postponed load takes no request number and installs no loader; it retries after
            // 1000 ms.
            App.post(new HomeUpdateTask(this, index, adapter, allList, titleView, 1), 1000);
            return;
        }
        
        CategoryItem category = mDisplayCategories.get(index);
        String categoryName = category.getTypeName();
        // Rows exist only after categories loaded, and that requires a site, so mHomeSite is set
        // here.
        String siteKey = mHomeSite.getKey();
        String tid = category.getTypeId();
        
        // 获取新的请求ID
        final long requestId = ++mRequestCounter;
        // The key combines type and row, so "5" at row 2 gives "5_2", and a reload of that row
        // finds its earlier loader.
        final String loaderKey = tid + "_" + index;
        
        // 存储加载器信息
        CategoryLoader loader = new CategoryLoader(tid, categoryName, adapter, allList, index, requestId);
        // put returns the loader it replaced, or null on the row's first load.
        CategoryLoader previous = mCategoryLoaders.put(loaderKey, loader);
        
        // 创建SiteViewModel
        SiteSource viewModel = new SiteSource();
        // The row's earlier source is let go with its threads, so a reload keeps one source and
        // observer a row.
        if (previous != null) {
            previous.source.result.removeObservers(this);
            previous.source.executor.shutdownNow();
            mCategoryViewModels.remove(previous.source);
        }
        // source is set only after the earlier one is released, so the map never holds a loader
        // without a source for long.
        loader.source = viewModel;
        // Listed so stopAllLoading can remove this source's observer.
        mCategoryViewModels.add(viewModel);
        
        // 观察结果
        viewModel.result.observe(this, result -> {
            // Null values appear after resetState clears results or when a request yields nothing;
            // both are skipped.
            if (result == null) return;
            
            // 检查站点是否匹配
            Site currentSite = AppConfig.Holder.INSTANCE.getSite();
            // A late response for a previous site is discarded.
            if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
                return;
            }
            
            // 检查是否还是同一个加载器
            CategoryLoader currentLoader = mCategoryLoaders.get(loaderKey);
            // The entry is gone after stopAllLoading cleared the map, so results of a cancelled
            // load stop here.
            if (currentLoader == null || 
                currentLoader.index != index || 
                !currentLoader.typeId.equals(tid)) {
                return;
            }
            
            List<Vod> items = result.getVideos();
            // An empty response keeps the row's previous contents.
            if (items.isEmpty()) return;
            
            for (Vod item : items) {
                item.site = mHomeSite;
            }
            
            // 存储完整列表
            currentLoader.allList.clear();
            // This fills the same list the CategoryView holds, which is where the recommend picker
            // reads from.
            currentLoader.allList.addAll(items);
            
            // 预加载图片（非高优先级）
            preloadImages(items);
            
            // 更新UI
            App.post(() -> {
                // The posted block rechecks attachment, because it runs after this observer has
                // returned.
                if (!isAdded() || isDetached()) return;
                // Only the first columns × 2 videos go to the grid; the full list stays in
                // allList.
                List<Vod> first8Items = getFirst8Items(items);
                updateCategoryUI(currentLoader.adapter, first8Items, categoryName);
            }, 0);
            
            // 推荐未更新时从分类更新推荐
            App.post(new HomeFragmentTask(this, 6), 500);
        });
        
        HashMap<String, String> extras = new HashMap<>();
        // Asks for page "1" of the category with no filters, through the row's own source.
        viewModel.execute(viewModel.result, new CategoryRequest(viewModel, siteKey, tid, "1", false, extras));
    }
    
    public void scrollToTop() {
        // Any exception while scrolling is swallowed; the method is public and can be called while
        // views are being torn down.
        try {
            // 滚动到顶部
            if (mBinding.scrollView != null) {
                // Smooth-scrolls the outer scroll view to the top.
                mBinding.scrollView.smoothScrollTo(0, 0);
            }
            
            // 也可以滚动各个RecyclerView到顶部
            if (mBinding.recommendList != null) {
                // Each fixed list is also reset to its first item.
                mBinding.recommendList.scrollToPosition(0);
            }
            if (mBinding.dramaList != null) {
                mBinding.dramaList.scrollToPosition(0);
            }
            if (mBinding.animeList != null) {
                mBinding.animeList.scrollToPosition(0);
            }
            if (mBinding.varietyList != null) {
                mBinding.varietyList.scrollToPosition(0);
            }
            if (mBinding.kidsList != null) {
                mBinding.kidsList.scrollToPosition(0);
            }
            
        } catch (Exception e) {
        }
    }

    private int getOptimalColumns() {
        // Reads the current display mode on every call, so a mode change affects grids built or
        // trimmed afterward.
        return Product.getColumn(requireContext(), DisplayMode.current());
    }
    
    private List<Vod> getItemsFor2Rows(List<Vod> allItems) {
        // Returns a new list and leaves the input untouched.
        List<Vod> result = new ArrayList<>();
        int columns = getOptimalColumns();
        // With 4 columns this gives 8 items; a list of 5 returns all 5.
        int itemsPer2Rows = columns * 2;

        // 添加指定数量的项目
        for (int i = 0; i < Math.min(allItems.size(), itemsPer2Rows); i++) {
            result.add(allItems.get(i));
        }

        return result;
    }
    
    private List<Vod> getFirst8Items(List<Vod> allItems) {
        // Delegates to getItemsFor2Rows, so the count follows the column count.
        return getItemsFor2Rows(allItems);
    }
    
    // ========== 推荐逻辑 ==========
    
    private void loadRecommendData() {
        // 检查站点是否匹配
        Site currentSite = AppConfig.Holder.INSTANCE.getSite();
        // Nothing loads when no site is set or the site changed without checkSite handling it yet.
        if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
            return;
        }

        // 显示加载状态
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // Progress is shown and the empty view hidden before any data exists.
        mBinding.emptyView.setVisibility(View.GONE);
        
        // 如果已经加载了分类数据，从分类中选择
        if (mCategoriesLoaded && !mCategoryViews.isEmpty()) {
            // With rows built, the recommend list is assembled now; otherwise a task retries after
            // 500 ms.
            updateRecommendFromCategories();
        } else {
            App.post(new HomeFragmentTask(this, 2), 500);
        }
    }
    
    private void updateRecommendFromCategories() {
        // 检查站点是否匹配
        Site currentSite = AppConfig.Holder.INSTANCE.getSite();
        // The recommend row is never filled from rows of another site.
        if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
            return;
        }

        if (mIsUserInteracting) {
            // Interaction postpones the rebuild by 1000 ms.
            App.post(new HomeFragmentTask(this, 3), 1000);
            return;
        }
        
        if (mCategoryViews.isEmpty()) {
            // Rows not built yet: retry in 1000 ms.
            App.post(new HomeFragmentTask(this, 4), 1000);
            return;
        }
        
        // 收集所有已加载的视频
        List<Vod> allVideos = new ArrayList<>();
        for (CategoryView cv : mCategoryViews) {
            if (cv.allList != null && !cv.allList.isEmpty()) {
                // Collects row lists in display order; the same video can appear twice if two rows
                // contain it.
                allVideos.addAll(cv.allList);
            }
        }
        
        if (allVideos.isEmpty()) {
            // No row has data yet, so the rebuild is retried in 1000 ms.
            App.post(new HomeFragmentTask(this, 5), 1000);
            return;
        }
        
        // 选择10个视频（或全部）
        List<Vod> recommendItems = new ArrayList<>();
        // Ten videos or fewer are used as they are, in row order and unshuffled; 7 collected
        // videos give a 7-item row.
        if (allVideos.size() <= 10) {
            recommendItems.addAll(allVideos);
        } else {
            // One entry per row with its full list size, which the native routine uses to choose
            // positions.
            int[] categorySizes = new int[mCategoryViews.size()];
            for (int i = 0; i < mCategoryViews.size(); i++) {
                List<Vod> list = mCategoryViews.get(i).allList;
                categorySizes[i] = (list != null) ? list.size() : 0;
            }

            // 调用 native 方法获取推荐索引
            int[] recommendIndices = nativeGetRecommendIndices(categorySizes, mCategoryViews.size(), 10);

            // The native result is read as flat pairs of row index and item index. For example,
            // {0, 3, 2, 1} picks item 3 of row 0 and item 1 of row 2.
            if (recommendIndices != null && recommendIndices.length >= 2) {
                // 根据索引从原始数据中获取项
                for (int i = 0; i < recommendIndices.length; i += 2) {
                    // Even slots hold row indices and odd slots hold item indices.
                    int catIndex = recommendIndices[i];
                    int itemIndex = recommendIndices[i + 1];
                    // Pairs outside the current rows or lists are skipped, so the row can end up
                    // with fewer than ten videos.
                    if (catIndex >= 0 && catIndex < mCategoryViews.size()) {
                        CategoryView cv = mCategoryViews.get(catIndex);
                        if (cv.allList != null && itemIndex >= 0 && itemIndex < cv.allList.size()) {
                            recommendItems.add(cv.allList.get(itemIndex));
                        }
                    }
                }
            } else {
                // 回退：使用随机算法
                int videosPerCategory = Math.max(1, 10 / mCategoryViews.size());
                // Fallback quota is 10 / rows, at least 1: 5 rows take 2 each, while 3 rows take 3
                // each (9) and fill the tenth below.
                for (CategoryView cv : mCategoryViews) {
                    if (cv.allList != null && !cv.allList.isEmpty() && recommendItems.size() < 10) {
                        int videosToTake = Math.min(videosPerCategory, cv.allList.size());
                        // A shuffled copy is used, so allList keeps its order for the row grid.
                        List<Vod> shuffled = new ArrayList<>(cv.allList);
                        Collections.shuffle(shuffled);
                        for (int i = 0; i < videosToTake && recommendItems.size() < 10; i++) {
                            recommendItems.add(shuffled.get(i));
                        }
                    }
                }
                // 填充剩余位置
                if (recommendItems.size() < 10) {
                    // Videos not yet chosen are gathered by equals; contains scans the whole list
                    // for each candidate.
                    List<Vod> remaining = new ArrayList<>();
                    for (CategoryView cv : mCategoryViews) {
                        for (Vod item : cv.allList) {
                            if (!recommendItems.contains(item)) {
                                remaining.add(item);
                            }
                        }
                    }
                    Collections.shuffle(remaining);
                    while (recommendItems.size() < 10 && !remaining.isEmpty()) {
                        // Removing from the front of a shuffled list picks at random and never
                        // picks the same entry twice.
                        recommendItems.add(remaining.remove(0));
                    }
                }
                // 最后再次打乱
                Collections.shuffle(recommendItems);
            }
        }
        
        // 预加载图片（非高优先级）
        preloadImages(recommendItems);
        // Image preloading starts before the list is handed to the posted task.
        App.post(new BackgroundTaskRunnable(this, recommendItems, 24), 0);
    }
    
    private void updateRecommendUI(List<Vod> items) {
        // Posted with no delay through the same task class as the rebuild, but with a different
        // number.
        App.post(new BackgroundTaskRunnable(this, items, 25), 0);
    }
    
    private void preloadImages(List<Vod> items) {
        // 检查站点是否匹配
        Site currentSite = AppConfig.Holder.INSTANCE.getSite();
        // Preloading stops for a site that is no longer current.
        if (currentSite == null || !currentSite.getKey().equals(mCurrentSiteKey)) {
            return;
        }
        
        // 检查Context是否有效
        if (getContext() == null || !isAdded()) return;
        
        // 如果用户正在交互，跳过预加载
        if (mIsUserInteracting) return;
        
        // At most ten images. count rises only for videos with a cover that preload without an
        // exception, so 12 videos with 2 empty covers preload the other 10.
        int maxImagesToPreload = Math.min(10, items.size());
        int count = 0;
        
        for (Vod item : items) {
            // 再次检查站点是否匹配
            Site siteCheck = AppConfig.Holder.INSTANCE.getSite();
            // The site and the interaction flag are checked again on every item, so a change
            // halfway through stops the loop at once.
            if (siteCheck == null || !siteCheck.getKey().equals(mCurrentSiteKey)) {
                return;
            }
            
            // 检查用户是否正在交互
            if (mIsUserInteracting) return;
            
            if (count >= maxImagesToPreload) break;
            
            if (!TextUtils.isEmpty(item.getCover())) {
                try {
                    // Images are only fetched into the disk cache at low priority, with no target
                    // view; exceptions are ignored and not counted.
                    Glide.with(getContext())
                            .load(ImageUrlUtil.buildUrl(item.getCover()))
                            .diskCacheStrategy(DiskCacheStrategy.ALL) // 磁盘缓存
                            .priority(Priority.LOW) // 设置为低优先级
                            .preload();
                    count++;
                } catch (Exception ignored) {
                }
            }
        }
    }
    
    // ========== 其他必要方法 ==========
    
    private void setRecyclerView() {
        // This pool is separate from the one shared by the category rows.
        RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
        sharedPool.setMaxRecycledViews(0, 20);

        // 设置固定大小和性能优化
        mBinding.recommendList.setHasFixedSize(true);
        // No item animator, so replacing the whole list does not animate.
        mBinding.recommendList.setItemAnimator(null); // 禁用动画

        // 设置RecyclerView间距
        mBinding.recommendList.addItemDecoration(
                new SpaceItemDecoration(0)
        );

        mBinding.recommendList.setRecycledViewPool(sharedPool);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false);
        // A single horizontal line, unlike the category grids.
        mBinding.recommendList.setLayoutManager(layoutManager);

        // 推荐列表项使用固定尺寸
        int[] spec = new int[]{DensityUtil.dp(150), DensityUtil.dp(90)};
        // Items use a fixed 150 × 90 dp size instead of Product's spec, and a tap sets the
        // interaction flag before opening the playback page.
        mRecommendAdapter = new VodAdapter(new VodAdapter.OnClickListener() {
            @Override
            public void onItemClick(Vod item) {
                // 用户点击操作时立即标记
                mIsUserInteracting = true;
                
                VideoActivity.start(
                        getActivity(),
                        item.getId(),
                        item.getTitle(),
                        item.getRemark(),
                        item.getCover()
                );
            }

            @Override
            public boolean onLongClick(Vod item) {
                return false;
            }
        }, DisplayMode.current(), spec);

        mBinding.recommendList.setAdapter(mRecommendAdapter);
    }

    private void onTop() {
        // The button is hidden right away; onScrollChanged keeps it hidden once the scroll passes
        // below 500.
        scrollToTop();
        mBinding.top.setVisibility(View.INVISIBLE);
    }

    private CategoryItem findCategoryByKeyword(List<CategoryItem> categories, String keyword) {
        // Returns the first category, in list order, whose name contains any word of the group
        // chosen by the keyword; a null or empty list gives null.
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        
        String[] keywords = null;
        // The keyword picks a group by substring: one containing "剧集" or "电视剧" selects the drama
        // words, and the checks run in this order.
        if (keyword.contains("剧集") || keyword.contains("电视剧")) {
            keywords = new String[]{"电视剧", "剧集", "tv", "连续剧", "蓝光4K电视剧"};
        } else if (keyword.contains("综艺")) {
            keywords = new String[]{"综艺", "variety", "娱乐", "蓝光4K综艺"};
        } else if (keyword.contains("动漫")) {
            keywords = new String[]{"动漫", "动画", "cartoon", "anime", "蓝光4K动漫"};
        } else if (keyword.contains("少儿")) {
            keywords = new String[]{"少儿", "儿童", "child", "kids", "蓝光4K少儿"};
        }
        
        if (keywords == null) {
            // A keyword that matches no group finds nothing, even if a category name contains it.
            return null;
        }
        
        for (CategoryItem category : categories) {
            String typeName = category.getTypeName();
            // Categories without a name are skipped; the matching is case-sensitive.
            if (typeName == null) continue;
            
            for (String k : keywords) {
                if (typeName.contains(k)) {
                    return category;
                }
            }
        }
        
        return null;
    }
    
    private String getCategoryNames() {
        // Joins all category names with ", ", so three names give "A, B, C" and an empty list
        // gives "".
        StringBuilder sb = new StringBuilder();
        for (CategoryItem category : mAllCategories) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(category.getTypeName());
        }
        return sb.toString();
    }
    
    private void loadCategoryData(String siteKey, String tid, VodAdapter targetAdapter, List<Vod> allList) {
        // The siteKey argument is used below as a category keyword; the request uses mHomeSite's
        // key and the matched category's typeId.
        if (mHomeSite == null || mHomeSite.isEmpty()) return;
        
        // 如果分类数据还未加载完成，延迟加载
        if (!mCategoriesLoaded) {
            // Until categories load, the same request is posted again every 500 ms.
            App.post(new PendingCategoryTask(this, siteKey, tid, targetAdapter, allList, 1), 500);
            return;
        }
        
        CategoryItem category = findCategoryByKeyword(mAllCategories, siteKey);
        if (category == null) {
            return;
        }
        
        String realSiteKey = mHomeSite.getKey();
        String realTid = category.getTypeId();
        
        // The provider returns the same fragment-scoped instance as mSiteViewModel, so this result
        // arrives on that shared LiveData and reaches every observer registered on it.
        SiteSource viewModel = new ViewModelProvider(this).get(SiteSource.class);
        
        viewModel.result.observe(this, new VodObserver(targetAdapter, this, tid, allList));
        
        HashMap<String, String> extras = new HashMap<>();
        // The observer keeps the caller's tid, while the request uses realTid from the matched
        // category.
        viewModel.execute(viewModel.result, new CategoryRequest(viewModel, realSiteKey, realTid, "1", false, extras));
    }

    private void showEmptyView() {
        // Posted with no delay, so it can also be called from network callback threads.
        App.post(new HomeFragmentTask(this, 1), 0);
    }

    private void showEmptyViewUI() {
        // Not attached means there are no views to change.
        if (!isAdded() || isDetached()) return;

        // Progress and empty view are switched together, so only one of them is visible.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.emptyView.setVisibility(View.VISIBLE);
    }

    private int getStatusBarHeight() {
        // Without a context this returns 0; otherwise the platform dimension is looked up by name,
        // and an unknown name also gives 0.
        if (getContext() == null) return 0;
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private int getNavigationBarHeight() {
        // Same lookup as the status bar height, using the navigation bar dimension.
        if (getContext() == null) return 0;
        int navBarHeight = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return navBarHeight;
    }

    @Override
    public boolean canBack() {
        // The first press, or one more than 2000 ms after the last hint, shows the hint and
        // records the time. Presses at 0 and 1500 ms finish the activity; presses at 0 and 2500 ms
        // show the hint again.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > BACK_PRESS_INTERVAL) {
            Toast.makeText(getActivity(), "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
            // true is returned in both branches, so this fragment always handles the back press
            // itself.
            return true;
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        }
    }
    
    @Override
    public void onResume() {
        // Clearing the flag lets all the postponed retries go ahead on their next attempt.
        super.onResume();
        
        // 恢复用户交互标志
        mIsUserInteracting = false;
        
        // A site chosen while the fragment was paused is picked up here.
        checkSite();
    }

    /** Shown again: MainActivity switches its pages by hiding and showing them, so home isn't resumed. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mBinding is null before the view exists, and checkSite would then touch missing views.
        if (!hidden && mBinding != null) checkSite();
    }

    /** A config loaded elsewhere (ActionHandler): home, when shown, follows its site; hidden, it does on show. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        // Only REFRESH events are handled, and only while visible; a hidden fragment picks up the
        // change in onHiddenChanged.
        if (event.type == UpdateEvent.UpdateType.REFRESH && !isHidden()) checkSite();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    private void checkSite() {
        // 检查站点是否变化
        Site currentSite = AppConfig.Holder.INSTANCE.getSite();
        // A site change is detected on resume, on show and after a config loaded elsewhere; all pending
        // loads are stopped before the key changes so their callbacks fail the site check.
        if (currentSite != null && !currentSite.getKey().equals(mCurrentSiteKey)) {
            // 站点变化时重新加载
            // 停止所有当前加载
            stopAllLoading();
            
            // stopAllLoading runs first, so callbacks from the old site meet a cleared loader map
            // and detached observers.
            mHomeSite = currentSite;
            mCurrentSiteKey = currentSite.getKey();

            // 重置状态以重新加载
            resetState();

            // 重新加载数据
            loadHomeCategories();
            // resetState has already cleared the flags and the old result, so these loads start
            // from an empty state.
            loadRecommendData();
        }
    }

    private void resetState() {
        // Clearing both flags lets the next category result and the next recommend rebuild be
        // accepted.
        mCategoriesLoaded = false;
        mRecommendUpdated = false;
        mAllCategories.clear();
        mDisplayCategories.clear();

        // 清理分类视图
        ViewGroup parentContainer = (ViewGroup) mBinding.recommendList.getParent();
        if (parentContainer != null) {
            for (CategoryView cv : mCategoryViews) {
                // Removes each row container and grid from the parent, the same way
                // setupDisplayCategories clears rows.
                if (cv.titleView.getParent() instanceof ViewGroup) {
                    parentContainer.removeView((ViewGroup) cv.titleView.getParent());
                }
                if (cv.recyclerView.getParent() != null) {
                    parentContainer.removeView(cv.recyclerView);
                }
            }
        }
        mCategoryViews.clear();

        // The provider returns the same fragment-scoped instance, so this reassigns the existing
        // ViewModel rather than creating a fresh one. Its result still holds the old site's
        // categories, which a new observer would take as the new site's first result: it is cleared.
        mSiteViewModel = new ViewModelProvider(this).get(SiteSource.class);
        // setValue must run on the main thread, and checkSite runs only from lifecycle callbacks
        // and a MAIN-mode subscriber.
        mSiteViewModel.result.setValue(null);
    }

    @Override
    public void onPause() {
        // Leaving the fragment counts as interaction, so loads postpone themselves until onResume
        // clears the flag.
        super.onPause();
        // Fragment暂停时标记用户可能正在交互
        mIsUserInteracting = true;
    }
    
    // 停止所有加载
    private void stopAllLoading() {
        // 停止所有Glide请求
        if (getContext() != null) {
            try {
                // Requests are paused while targets are cleared and resumed at the end; a failure
                // in either step is ignored.
                Glide.with(getContext()).pauseRequests();
            } catch (Exception ignored) {
            }
        }
        
        // 清理分类ViewModel
        for (SiteSource viewModel : mCategoryViewModels) {
            if (viewModel != null && viewModel.result != null) {
                // Observers are removed from each row source, so results that arrive later never
                // reach this fragment.
                viewModel.result.removeObservers(this);
            }
        }
        // The list is emptied; the sources themselves stay reachable only through their loaders.
        mCategoryViewModels.clear();
        
        // 清理SiteViewModel
        if (mSiteViewModel != null && mSiteViewModel.result != null) {
            // The home source's observers go too; loadHomeCategories adds a new one after the
            // reset.
            mSiteViewModel.result.removeObservers(this);
        }
        
        // 清理加载器
        mCategoryLoaders.clear();
        
        // 重置RecyclerView
        if (mRecommendAdapter != null) {
            // 清理预加载
            if (getContext() != null && mBinding != null && mBinding.recommendList != null) {
                try {
                    // Clears any image request Glide tracks for the recommend list view.
                    Glide.with(getContext()).clear(mBinding.recommendList);
                } catch (Exception ignored) {
                }
            }
            // The recommend adapter is emptied right away, so old-site videos disappear before new
            // data arrives.
            mRecommendAdapter.clear();
            mRecommendAdapter.notifyDataSetChanged();
        }
        
        // Rows are still listed at this point; resetState removes their views afterward.
        for (CategoryView cv : mCategoryViews) {
            if (cv.adapter != null) {
                // 清理预加载
                if (getContext() != null && cv.recyclerView != null) {
                    try {
                        Glide.with(getContext()).clear(cv.recyclerView);
                    } catch (Exception ignored) {
                    }
                }
                cv.adapter.clear();
                cv.adapter.notifyDataSetChanged();
            }
            if (cv.allList != null) {
                // Clearing the shared list also empties what the recommend picker would read.
                cv.allList.clear();
            }
        }
        
        // 恢复Glide
        if (getContext() != null) {
            try {
                // Glide requests resume once the old targets are cleared, so new loads can
                // proceed.
                Glide.with(getContext()).resumeRequests();
            } catch (Exception ignored) {
            }
        }
    }
    
    // ========== API请求方法 ==========
    
    private void fetch360KanRecommendData() {
        // Fetches a ranking list with a Referer header. A network failure, a parse error or an
        // empty result shows the empty view instead.
        try {
            String url = "https://api.web.360kan.com/v1/rank?cat=1";

            // 创建请求，添加Referer头
            HttpClient.newCallWithHeaders(url,
                    Headers.of("Referer", "https://www.360kan.com/rank/generals")).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    showEmptyView();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        // The body is read once into a string; a missing "data" array throws and
                        // leads to the empty view.
                        String responseBody = response.body().string();
                        JSONObject jsonResponse = new JSONObject(responseBody);

                        // 检查返回的数据结构
                        JSONArray dataArray = jsonResponse.getJSONArray("data");
                        List<Vod> items = new ArrayList<>();

                        // 处理每个视频数据
                        for (int i = 0; i < Math.min(dataArray.length(), 12); i++) {
                            // At most the first 12 entries are read; missing fields become empty
                            // strings through optString.
                            JSONObject itemObj = dataArray.getJSONObject(i);

                            // 创建视频对象
                            Vod item = new Vod();

                            // 设置基本信息
                            item.setId(itemObj.optString("ent_id", ""));
                            item.setTitle(itemObj.optString("title", ""));
                            item.setCover(itemObj.optString("cover", ""));

                            // 设置备注信息
                            item.setRemark(itemObj.optString("comment", "") + " - 来自360kan");

                            // 设置站点为当前站点
                            try {
                                // Each item is tagged with the site configured at parse time,
                                // which may differ from mHomeSite.
                                Site homeSite = AppConfig.Holder.INSTANCE.getSite();
                                if (homeSite != null) {
                                    item.site = homeSite;
                                }
                            } catch (Exception ignored) {}

                            items.add(item);
                        }

                        // Only a non-empty list is preloaded and posted for display.
                        if (!items.isEmpty()) {
                            // 预加载图片数据（后台线程）
                            preloadImages(items);

                            // 使用App.post在主线程显示
                            App.post(() -> {
                                // The posted block checks attachment again, since the response can
                                // arrive after the fragment leaves.
                                if (!isAdded() || isDetached()) return;
                                updateRecommendUI(items);
                            }, 0);
                        } else {
                            showEmptyView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showEmptyView();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showEmptyView();
        }
    }

    private void fetch360KanAnimeData() {
        // Same request pattern with a different category parameter; every entry is read, and a
        // failed call is not reported.
        try {
            String url = "https://api.web.360kan.com/v1/rank?cat=5";

            HttpClient.newCallWithHeaders(url,
                    Headers.of("Referer", "https://www.360kan.com/rank/general")).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        JSONArray dataArray = jsonResponse.getJSONArray("data");
                        List<Vod> items = new ArrayList<>();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject itemObj = dataArray.getJSONObject(i);
                            Vod item = new Vod();
                            item.setId(itemObj.optString("ent_id", ""));
                            item.setTitle(itemObj.optString("title", ""));
                            item.setCover(itemObj.optString("cover", ""));

                            // The remark joins upinfo and comment with " | " only when both are
                            // present: "Ep 10" and "Hot" give "Ep 10 | Hot", and either one alone
                            // is used unchanged.
                            String remark = "";
                            if (!TextUtils.isEmpty(itemObj.optString("upinfo", ""))) {
                                remark += itemObj.optString("upinfo", "");
                                if (!TextUtils.isEmpty(itemObj.optString("comment", ""))) {
                                    remark += " | ";
                                }
                            }
                            remark += itemObj.optString("comment", "");
                            item.setRemark(remark);

                            try {
                                Site homeSite = AppConfig.Holder.INSTANCE.getSite();
                                if (homeSite != null) {
                                    item.site = homeSite;
                                }
                            } catch (Exception ignored) {}

                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetch360KanVarietyData() {
        // Same parsing and remark rule as the method above, applied to another category parameter.
        try {
            String url = "https://api.web.360kan.com/v1/rank?cat=4";

            HttpClient.newCallWithHeaders(url,
                    Headers.of("Referer", "https://www.360kan.com/rank/general")).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        JSONArray dataArray = jsonResponse.getJSONArray("data");
                        List<Vod> items = new ArrayList<>();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject itemObj = dataArray.getJSONObject(i);
                            Vod item = new Vod();
                            item.setId(itemObj.optString("ent_id", ""));
                            item.setTitle(itemObj.optString("title", ""));
                            item.setCover(itemObj.optString("cover", ""));

                            String remark = "";
                            if (!TextUtils.isEmpty(itemObj.optString("upinfo", ""))) {
                                remark += itemObj.optString("upinfo", "");
                                if (!TextUtils.isEmpty(itemObj.optString("comment", ""))) {
                                    remark += " | ";
                                }
                            }
                            remark += itemObj.optString("comment", "");
                            item.setRemark(remark);

                            try {
                                Site homeSite = AppConfig.Holder.INSTANCE.getSite();
                                if (homeSite != null) {
                                    item.site = homeSite;
                                }
                            } catch (Exception ignored) {}

                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetch360KanDramaData() {
        // Same parsing and remark rule, with its own category parameter.
        try {
            String url = "https://api.web.360kan.com/v1/rank?cat=3";

            HttpClient.newCallWithHeaders(url,
                    Headers.of("Referer", "https://www.360kan.com/rank/general")).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        JSONArray dataArray = jsonResponse.getJSONArray("data");
                        List<Vod> items = new ArrayList<>();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject itemObj = dataArray.getJSONObject(i);
                            Vod item = new Vod();
                            item.setId(itemObj.optString("ent_id", ""));
                            item.setTitle(itemObj.optString("title", ""));
                            item.setCover(itemObj.optString("cover", ""));

                            String remark = "";
                            if (!TextUtils.isEmpty(itemObj.optString("upinfo", ""))) {
                                remark += itemObj.optString("upinfo", "");
                                if (!TextUtils.isEmpty(itemObj.optString("comment", ""))) {
                                    remark += " | ";
                                }
                            }
                            remark += itemObj.optString("comment", "");
                            item.setRemark(remark);

                            try {
                                Site homeSite = AppConfig.Holder.INSTANCE.getSite();
                                if (homeSite != null) {
                                    item.site = homeSite;
                                }
                            } catch (Exception ignored) {}

                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetch360KanKidsData() {
        // Same parsing and remark rule, with its own category parameter.
        try {
            String url = "https://api.web.360kan.com/v1/rank?cat=6";

            HttpClient.newCallWithHeaders(url,
                    Headers.of("Referer", "https://www.360kan.com/rank/general")).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        String responseBody = response.body().string();
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        JSONArray dataArray = jsonResponse.getJSONArray("data");
                        List<Vod> items = new ArrayList<>();

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject itemObj = dataArray.getJSONObject(i);
                            Vod item = new Vod();
                            item.setId(itemObj.optString("ent_id", ""));
                            item.setTitle(itemObj.optString("title", ""));
                            item.setCover(itemObj.optString("cover", ""));

                            String remark = "";
                            if (!TextUtils.isEmpty(itemObj.optString("upinfo", ""))) {
                                remark += itemObj.optString("upinfo", "");
                                if (!TextUtils.isEmpty(itemObj.optString("comment", ""))) {
                                    remark += " | ";
                                }
                            }
                            remark += itemObj.optString("comment", "");
                            item.setRemark(remark);

                            try {
                                Site homeSite = AppConfig.Holder.INSTANCE.getSite();
                                if (homeSite != null) {
                                    item.site = homeSite;
                                }
                            } catch (Exception ignored) {}

                            items.add(item);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
