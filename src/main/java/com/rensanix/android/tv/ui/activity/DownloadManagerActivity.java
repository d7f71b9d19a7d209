/*
 * Shows the app's downloads grouped into series under two tabs, one for items still downloading
 * and one for finished items, and lets the user play, delete or clear them. initView wires two
 * adapters and swipe handling, selects the downloading tab and starts a main-thread Handler loop
 * that reloads that tab every two seconds; onResume, onPause and onDestroy restart or stop the
 * loop. Deletions and the full clear run on new background threads and hand their counts back
 * through runOnUiThread, where a toast is shown and the current tab is reloaded. Playback goes
 * first to VideoActivity, then falls back to a FileProvider URI, a MediaStore lookup and finally a
 * chooser dialog. The public static handle methods only forward to the private handlers.
 */
package com.rensanix.android.tv.ui.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.ActivityDownloadManagerBinding;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.manager.DownloadQueueManager;
import com.rensanix.android.tv.ui.adapter.DownloadAdapter;
import com.rensanix.android.tv.ui.adapter.DownloadSeriesAdapter;
import com.rensanix.android.tv.ui.base.BaseActivity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import unnamed.DialogToastHelper;
import unnamed.DownloadRecord;
import unnamed.DownloadSeries;
import unnamed.ImageCacheManager;

/**
 * mBinding is assigned only in getBinding, so getBinding has to run before initEvent and initView,
 * which both read it.
 */
public class DownloadManagerActivity extends BaseActivity {

    private ActivityDownloadManagerBinding mBinding;
    private DownloadAdapter mAdapter;
    private DownloadSeriesAdapter mSeriesAdapter;
    private DownloadManager mDownloadManager;
    /**
     * Written only by switchTab. Callers pass only 0 or 1, and any value other than 0 takes the
     * completed branch in switchTab and refreshCurrentTab.
     */
    private int currentTab = 0; // 0=下载中, 1=已完成
    /**
     * Stays null until setupAutoRefresh runs, which is why each lifecycle method checks it before
     * removing or posting it.
     */
    private Runnable mRefreshRunnable;  // 保存Runnable引用以便可以停止
    /**
     * Bound to the main looper, so every posted refresh runs on the UI thread, where the views and
     * adapters may be changed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Plain launcher with no extras; the screen reads everything it needs from DownloadManager.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DownloadManagerActivity.class));
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated here and kept in mBinding so the later setup methods can reach the views.
        mBinding = ActivityDownloadManagerBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public void initEvent() {
        // Each handler takes the clicked View to fit the listener signature, and none of them uses
        // it.
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.clearAll.setOnClickListener(this::onClearAll);
        mBinding.addTest.setOnClickListener(this::onAddTestDownload);
        mBinding.tabDownloading.setOnClickListener(this::onDownloadingTabClick);
        mBinding.tabCompleted.setOnClickListener(this::onCompletedTabClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBinding.title.setText("下载管理");

        // Shared singleton that every load, cancel, delete and clear in this screen goes through.
        mDownloadManager = DownloadManager.getInstance();

        // 设置RecyclerView
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化两个适配器
        mAdapter = new DownloadAdapter();
        // Item clicks play the record and long presses open the single-record delete dialog, the
        // same handlers the series adapter uses.
        mAdapter.setOnItemClickListener(this::playVideo);
        mAdapter.setOnItemLongClickListener(this::showDeleteDialog);

        // The series adapter plays a single episode on click, but a long press targets the whole
        // series.
        mSeriesAdapter = new DownloadSeriesAdapter();
        mSeriesAdapter.setOnEpisodeClickListener(this::playVideo);
        mSeriesAdapter.setOnItemLongClickListener(this::showSeriesDeleteDialog);

        // 默认使用系列适配器
        mBinding.recyclerView.setAdapter(mSeriesAdapter);

        // 设置滑动删除
        setupSwipeToDelete();

        // 设置Tab选中状态
        setupTabIndicator();

        // 默认显示下载中的文件
        switchTab(0);

        // 启动自动刷新
        setupAutoRefresh();
    }

    /**
     * Reloads on every return to the screen. Removing before posting keeps at most one pending
     * copy of the loop; on first start setupAutoRefresh has already posted one, and without the
     * remove two loops would run.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 页面可见时刷新数据
        refreshCurrentTab();
        if (mRefreshRunnable != null) {
            // 避免重复排队导致多个刷新循环
            mHandler.removeCallbacks(mRefreshRunnable);
            mHandler.postDelayed(mRefreshRunnable, 2000);
        }
    }

    @Override
    public void onPause() {
        // Removing the pending post ends the loop, because the runnable re-posts itself only when
        // it runs.
        super.onPause();
        // 页面不可见时停止刷新
        if (mRefreshRunnable != null) {
            mHandler.removeCallbacks(mRefreshRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the loop so that no refresh touches views after the activity is gone.
        super.onDestroy();
        // 页面销毁时停止刷新
        if (mRefreshRunnable != null) {
            mHandler.removeCallbacks(mRefreshRunnable);
        }
    }

    /**
     * 设置自动刷新
     */
    private void setupAutoRefresh() {
        // Re-posts itself every 2000 ms no matter which tab is shown. On the completed tab it
        // keeps ticking but reloads nothing, so it runs until removeCallbacks is called.
        mRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentTab == 0) { // 只在下载中标签页自动刷新
                    refreshCurrentTab();
                }
                mHandler.postDelayed(this, 2000); // 2秒刷新一次
            }
        };
        // First run comes 2 s after setup; switchTab(0) has already loaded the list once.
        mHandler.postDelayed(mRefreshRunnable, 2000);
    }

    /**
     * 设置滑动删除功能
     */
    private void setupSwipeToDelete() {
        // Drag directions are 0, so rows cannot be dragged; they can be swiped left or right.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false; // 不支持拖动排序
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position can be NO_POSITION while the adapter is changing, and in that case
                // nothing is indexed.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // A swipe is acted on only while the series adapter is attached.
                    if (mBinding.recyclerView.getAdapter() == mSeriesAdapter) {
                        // 系列模式下滑动删除整个系列
                        DownloadSeries series = (DownloadSeries) mSeriesAdapter.getData().get(position);
                        // The row stays swiped until the dialog's cancel paths call
                        // notifyItemChanged, or until a refresh rebinds the list after a delete.
                        showSeriesSwipeDeleteDialog(series, position);
                    }
                }
            }

            /**
             * 绘制删除背景
             */
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                // Custom drawing is used only during a swipe; any other state falls through to the
                // default drawing in the else branch.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;

                    // 绘制删除背景
                    Paint paint = new Paint();
                    // A new Paint is made on every draw frame while the swipe moves.
                    paint.setColor(getResources().getColor(android.R.color.holo_red_dark));

                    // Positive dX means a swipe to the right, so the red area grows from the left
                    // edge. Negative dX grows it from the right edge: with dX = -200 it spans
                    // right-200 to right.
                    if (dX > 0) {
                        // 向右滑动
                        c.drawRect(itemView.getLeft(), itemView.getTop(),
                                itemView.getLeft() + dX, itemView.getBottom(), paint);
                    } else {
                        // 向左滑动
                        c.drawRect(itemView.getRight() + dX, itemView.getTop(),
                                itemView.getRight(), itemView.getBottom(), paint);
                    }

                    // 绘制删除图标
                    Drawable deleteIcon = ContextCompat.getDrawable(DownloadManagerActivity.this,
                            android.R.drawable.ic_menu_delete);
                    if (deleteIcon != null) {
                        // Despite its name this is the margin that centres the icon vertically,
                        // and it is reused as the horizontal inset. Example: a 120 px row with a
                        // 48 px icon gives 36, so the icon sits from top+36 to top+84.
                        int iconSize = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
                        int iconTop = itemView.getTop() + iconSize;
                        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

                        if (dX > 0) {
                            // 向右滑动时图标在左侧
                            int iconLeft = itemView.getLeft() + iconSize;
                            int iconRight = iconLeft + deleteIcon.getIntrinsicWidth();
                            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                        } else {
                            // 向左滑动时图标在右侧
                            int iconRight = itemView.getRight() - iconSize;
                            int iconLeft = iconRight - deleteIcon.getIntrinsicWidth();
                            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                        }
                        deleteIcon.draw(c);
                    }

                    // 设置透明度变化效果
                    final float alpha = 1.0f - Math.abs(dX) / (float) itemView.getWidth();
                    itemView.setAlpha(alpha);
                    // The super call is skipped in this branch, so the view has to be moved here
                    // or it would not follow the finger.
                    itemView.setTranslationX(dX);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        // Attaching binds the callback to this RecyclerView for as long as the activity lives.
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    /**
     * 显示系列滑动删除确认对话框
     */
    private void showSeriesSwipeDeleteDialog(DownloadSeries series, int position) {
        // 检查系列中是否有正在下载的集数
        int downloadingEpisodes = 0;
        // Only STATUS_DOWNLOADING episodes are counted; they decide which title, text and button
        // label the dialog gets.
        for (DownloadRecord record : series.getEpisodes()) {
            if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
                downloadingEpisodes++;
            }
        }

        String message;
        String title;
        String positiveButtonText;

        if (downloadingEpisodes > 0) {
            title = "取消下载并删除";
            // The total comes from getTotalCount rather than the size of the episode list.
            message = String.format("确定要取消 \"%s\" 的下载任务并删除所有文件吗？\n共 %d 集（%d 集正在下载）",
                    series.getTitle(), series.getTotalCount(), downloadingEpisodes);
            positiveButtonText = "取消并删除";
        } else {
            title = "删除确认";
            message = String.format("确定要删除 \"%s\" 的所有文件吗？\n共 %d 集",
                    series.getTitle(), series.getTotalCount());
            positiveButtonText = "删除";
        }

        // Confirming starts the background delete. Cancelling, and dismissing by back or outside
        // tap through setOnCancelListener, both call notifyItemChanged(position) so the swiped row
        // is drawn back in place.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, (dialog, which) -> deleteSeriesWithProgress(series))
                .setNegativeButton("取消", (dialog, which) -> {
                    // 恢复item位置
                    mSeriesAdapter.notifyItemChanged(position);
                })
                .setOnCancelListener(dialog -> mSeriesAdapter.notifyItemChanged(position))
                .show();
    }

    private void setupTabIndicator() {
        // 可以添加指示线逻辑
    }

    /**
     * Restyles both tab views and reloads the list in one step. It is the only writer of
     * currentTab.
     */
    private void switchTab(int tabIndex) {
        currentTab = tabIndex;

        if (tabIndex == 0) { // 下载中
            mBinding.tabDownloading.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            mBinding.tabDownloading.setBackgroundResource(R.drawable.tab_selected_background);
            mBinding.tabDownloading.setTypeface(null, android.graphics.Typeface.BOLD);

            mBinding.tabCompleted.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            mBinding.tabCompleted.setBackgroundResource(R.drawable.tab_unselected_background);
            mBinding.tabCompleted.setTypeface(null, android.graphics.Typeface.NORMAL);
            // Loading inside switchTab means every tab change, including the one in initView,
            // fetches fresh data.
            loadDownloadingFiles();
        } else { // 已完成
            mBinding.tabDownloading.setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            mBinding.tabDownloading.setBackgroundResource(R.drawable.tab_unselected_background);
            mBinding.tabDownloading.setTypeface(null, android.graphics.Typeface.NORMAL);

            mBinding.tabCompleted.setTextColor(ContextCompat.getColor(this, android.R.color.white));
            mBinding.tabCompleted.setBackgroundResource(R.drawable.tab_selected_background);
            mBinding.tabCompleted.setTypeface(null, android.graphics.Typeface.BOLD);
            loadCompletedFiles();
        }
    }

    private void loadDownloadingFiles() {
        List<DownloadRecord> records = mDownloadManager.getDownloadRecords();
        for (DownloadRecord record : records) {

        }

        // 获取系列数据
        List<DownloadSeries> series = mDownloadManager.getDownloadSeriesByStatus(0);


        // Status 0 asks the manager for in-progress series. An empty result hides the list and
        // shows the empty view with this tab's text.
        if (series.isEmpty()) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.emptyText.setText("暂无正在下载的文件");
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }

        // 使用系列适配器显示（已在用时不再重设，以免每次刷新回收所有行、丢失焦点）
        if (mBinding.recyclerView.getAdapter() != mSeriesAdapter) {
            mBinding.recyclerView.setAdapter(mSeriesAdapter);
        }
        // Data is replaced even when the list is empty, so the hidden list holds no stale rows
        // when it is shown again.
        mSeriesAdapter.setData(series);
    }

    /**
     * Same flow as loadDownloadingFiles, but with status 1 and the completed-tab empty text.
     */
    private void loadCompletedFiles() {
        // 获取已完成的系列
        List<DownloadSeries> series = mDownloadManager.getDownloadSeriesByStatus(1);


        if (series.isEmpty()) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.emptyText.setText("暂无已完成的文件");
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }

        // 使用系列适配器显示（已在用时不再重设，以免每次刷新回收所有行、丢失焦点）
        if (mBinding.recyclerView.getAdapter() != mSeriesAdapter) {
            mBinding.recyclerView.setAdapter(mSeriesAdapter);
        }
        mSeriesAdapter.setData(series);
    }

    /**
     * Static forwarder into the private refresh, like the other public static handle, show and
     * report methods below.
     */
    public static void refreshList(DownloadManagerActivity activity) {
        activity.refreshCurrentTab();
    }

    /**
     * 刷新当前标签页的数据
     */
    private void refreshCurrentTab() {
        // Picks the loader for the selected tab, so callers do not need to know which tab is
        // showing.
        if (currentTab == 0) {
            loadDownloadingFiles();
        } else {
            loadCompletedFiles();
        }
    }

    public static void handleBackClick(DownloadManagerActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View v) {
        // Only closes the activity; onPause and onDestroy then stop the refresh loop.
        finish();
    }

    public static void handleDownloadingTabClick(DownloadManagerActivity activity, View view) {
        activity.onDownloadingTabClick(view);
    }

    private void onDownloadingTabClick(View v) {
        switchTab(0);
    }

    public static void handleCompletedTabClick(DownloadManagerActivity activity, View view) {
        activity.onCompletedTabClick(view);
    }

    private void onCompletedTabClick(View v) {
        switchTab(1);
    }

    public static void handleAddTestClick(DownloadManagerActivity activity, View view) {
        activity.onAddTestDownload(view);
    }

    /**
     * Queues a random title and episode pair as a download task so the downloading tab has
     * something to show.
     */
    private void onAddTestDownload(View v) {
        // 添加测试下载任务
        String[] testTitles = {
                "复仇者联盟4", "蜘蛛侠：英雄无归", "奇异博士2",
                "雷神4", "黑豹2"
        };

        String[] testEpisodes = {
                "第01集", "第02集", "第03集",
                "全集", "HD版"
        };

        java.util.Random random = new java.util.Random();
        // nextInt(length) returns 0 through length-1, so both indices stay inside their
        // five-element arrays.
        int titleIndex = random.nextInt(testTitles.length);
        int episodeIndex = random.nextInt(testEpisodes.length);

        String title = testTitles[titleIndex];
        String episode = testEpisodes[episodeIndex];
        String poster = "https://img.example.com/poster.jpg";
        // The file name is the title alone, so different episodes of one title share the same
        // name.
        String fileName = title;

        // 使用队列管理器添加下载
        DownloadQueueManager queueManager = DownloadQueueManager.getInstance();
        // The task goes through DownloadQueueManager rather than DownloadManager.
        queueManager.addToQueue(title, episode, poster, fileName);

        DialogToastHelper.showToastText("已添加测试下载: " + title + " " + episode);

        // Switching also reloads the list, so the new task can appear at once.
        switchTab(0); // 切换到下载中标签页
    }

    public static void handleClearAllClick(DownloadManagerActivity activity, View view) {
        activity.onClearAll(view);
    }

    /**
     * Only the positive button acts; the negative button has a null listener and just dismisses.
     */
    private void onClearAll(View v) {
        // 清理所有数据的确认对话框
        new AlertDialog.Builder(this)
                .setTitle("清理全部")
                .setMessage("确定要清理所有下载内容吗？\n\n" +
                           "此操作将：\n" +
                           "• 删除所有下载记录\n" +
                           "• 删除所有下载的视频文件\n" +
                           "• 清理所有缓存图片\n\n" +
                           "文件将被永久删除，无法恢复！")
                .setPositiveButton("清理全部", (dialog, which) -> clearAllRecordsAndFiles())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Ignores the dialog and the button index and always runs the full clear.
     */
    public static void onDialogClick(DownloadManagerActivity activity, DialogInterface dialog, int which) {
        activity.clearAllRecordsAndFiles();
    }

    /**
     * 清理所有记录和相关文件
     */
    private void clearAllRecordsAndFiles() {
        // Shown on the calling UI thread before the work moves to a background thread; the result
        // toast comes later from runOnUiThread.
        DialogToastHelper.showToastText("正在清理中...");

        // 在后台线程中执行清理操作
        new Thread(this::runClearAllRecords).start();
    }

    /**
     * Ignores the dialog arguments and starts the same background series delete as the confirm
     * buttons.
     */
    public static void confirmSeriesDelete(DownloadManagerActivity activity, DownloadSeries series, DialogInterface dialog, int which) {
        activity.deleteSeriesWithProgress(series);
    }

    /**
     * 执行批量删除系列操作
     */
    private void deleteSeriesWithProgress(DownloadSeries series) {
        // 在后台线程中执行删除操作
        new Thread(() -> deleteSeriesFiles(series)).start();
    }

    /**
     * 删除系列下载
     */
    private void deleteSeriesFiles(DownloadSeries series) {
        // Runs on a background thread started by deleteSeriesWithProgress, so nothing here touches
        // views directly.
        List<DownloadRecord> episodes = series.getEpisodes();

        // 在UI线程中显示开始提示
        runOnUiThread(() -> DialogToastHelper.showToastText("正在处理删除请求..."));

        // Only calls that return true are counted, so failed cancels or deletes drop out of the
        // reported totals.
        int deletedCount = 0;
        int cancelledCount = 0;

        for (DownloadRecord record : episodes) {
            // Episodes still downloading are cancelled. Every other status, completed or not, goes
            // to deleteDownloadFile.
            if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
                // 如果正在下载，取消下载任务
                if (mDownloadManager.cancelDownloadTask(record)) {
                    cancelledCount++;

                }
            } else {
                // 删除文件和记录
                if (mDownloadManager.deleteDownloadFile(record)) {
                    deletedCount++;
                }
            }
        }

        // 在UI线程中显示结果并刷新
        final int cancelled = cancelledCount;
        // Copied into final locals because the lambda below cannot capture the counters that
        // change in the loop.
        final int deleted = deletedCount;
        // Toasts and the list reload need the UI thread.
        runOnUiThread(() -> reportSeriesDeleteDone(cancelled, deleted));
    }

    /**
     * 报告系列删除结果
     */
    private void reportSeriesDeleteDone(int cancelledCount, int deletedCount) {
        // Chooses among four messages. Two cancelled and three deleted gives the combined text;
        // zero and three gives the delete-only text; zero and zero gives the plain completion
        // text.
        DialogToastHelper.showToastText(cancelledCount > 0 && deletedCount > 0
                ? String.format("成功取消 %d 个下载任务，删除 %d 个文件", cancelledCount, deletedCount)
                : cancelledCount > 0
                ? String.format("成功取消 %d 个下载任务", cancelledCount)
                : deletedCount > 0 ? String.format("成功删除 %d 个文件", deletedCount)
                : "操作完成");

        // 刷新当前标签页
        refreshCurrentTab();
    }

    /**
     * 执行清理所有记录和文件的操作（在后台线程中运行）
     */
    private void runClearAllRecords() {
        // Steps run in a fixed order: the files are removed before clearAllRecords, because their
        // paths come from those records. Any exception skips the remaining steps and goes to
        // reportClearError.
        try {
            // 1. 删除所有下载记录中的视频文件
            List<DownloadRecord> records = mDownloadManager.getDownloadRecords();
            // The total counts every record, including records with no path or a missing file, so
            // the reported ratio can be below 100 percent.
            int totalFiles = records.size();
            // A one-element array acts as a mutable counter that the UI lambda can still capture.
            final int[] deletedCount = {0};

            for (DownloadRecord record : records) {
                String filePath = record.getFilePath();
                // Null or empty paths and files that are already gone are skipped. With 5 records,
                // one without a path and one missing file, 3 successful deletes report 3/5.
                if (filePath != null && !filePath.isEmpty()) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        if (file.delete()) {
                            deletedCount[0]++;

                        }
                    }
                }
            }

            // 2. 清理缓存图片
            ImageCacheManager cacheManager = ImageCacheManager.getInstance();
            // Only the top level of the cache directory is listed, and File.delete leaves any
            // non-empty subdirectory in place.
            if (cacheManager.cacheDir != null && cacheManager.cacheDir.exists()) {
                File[] cacheFiles = cacheManager.cacheDir.listFiles();
                if (cacheFiles != null) {
                    for (File cacheFile : cacheFiles) {
                        cacheFile.delete();
                    }
                }
            }

            // 3. 清理下载目录中的文件夹
            clearDownloadDirectory();

            // 4. 清除所有下载记录
            mDownloadManager.clearAllRecords();

            // 在UI线程中显示结果
            runOnUiThread(() -> reportClearDone(deletedCount, totalFiles));

        } catch (Exception e) {
            // 在UI线程中显示错误
            runOnUiThread(() -> reportClearError(e));
        }
    }

    /**
     * 清理下载目录
     */
    private void clearDownloadDirectory() {
        // Errors are swallowed here, so a failure in either directory does not stop the records
        // from being cleared afterwards.
        try {
            // 清理外部存储的下载目录
            File downloadDir = new File(getExternalFilesDir(null), "downloads");
            // Only the contents are removed; the downloads directories themselves stay in place.
            if (downloadDir.exists()) {
                deleteDirectoryContents(downloadDir);

            }

            // 清理内部存储的下载目录
            File internalDownloadDir = new File(getFilesDir(), "downloads");
            if (internalDownloadDir.exists()) {
                deleteDirectoryContents(internalDownloadDir);

            }
        } catch (Exception e) {

        }
    }

    /**
     * 递归删除目录内容
     */
    private void deleteDirectoryContents(File directory) {
        // Depth first: each subdirectory is emptied before it is deleted, since File.delete fails
        // on a directory that still has entries. The directory passed in is kept, and the return
        // values of delete are not checked.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectoryContents(file);
                        file.delete();
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Forwards the shared counter array unchanged to the private report.
     */
    public static void reportClearDone(DownloadManagerActivity activity, int[] deletedCount, int totalFiles) {
        activity.reportClearDone(deletedCount, totalFiles);
    }

    /**
     * 报告清理完成
     */
    private void reportClearDone(int[] deletedCount, int totalFiles) {
        // Reads the counter from slot 0 of the array that the background thread filled.
        String message = String.format("清理完成！\n" +
                "删除了 %d/%d 个视频文件\n" +
                "已清理所有缓存图片",
                deletedCount[0], totalFiles);

        DialogToastHelper.showToastText(message);

        // 刷新当前标签页
        refreshCurrentTab();
    }

    /**
     * 报告清理错误
     */
    private void reportClearError(Exception e) {
        // Shows only the exception message, then reloads, because some files may already be gone.
        DialogToastHelper.showToastText("清理过程中发生错误: " + e.getMessage());

        // 刷新当前标签页
        refreshCurrentTab();
    }

    public static void showRecordDeleteDialog(DownloadManagerActivity activity, DownloadRecord record) {
        activity.showDeleteDialog(record);
    }

    /**
     * Deletes one record with no check for download status, unlike the series dialogs, which
     * cancel active downloads instead.
     */
    private void showDeleteDialog(DownloadRecord record) {
        new AlertDialog.Builder(this)
                .setTitle("删除确认")
                .setMessage("确定要删除 \"" + record.getDisplayName() + "\" 吗？\n\n文件将被永久删除。")
                .setPositiveButton("删除", (dialog, which) -> deleteRecord(record))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showSeriesDialog(DownloadManagerActivity activity, DownloadSeries series) {
        activity.showSeriesDeleteDialog(series);
    }

    /**
     * 显示系列删除确认对话框
     */
    private void showSeriesDeleteDialog(DownloadSeries series) {
        // 检查系列中是否有正在下载的集数
        int downloadingEpisodes = 0;
        // Episodes in any other status fall into neither count, so downloading plus completed can
        // be less than getTotalCount.
        int completedEpisodes = 0;

        for (DownloadRecord record : series.getEpisodes()) {
            if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
                downloadingEpisodes++;
            } else if (record.getDownloadStatus() == DownloadRecord.STATUS_COMPLETED) {
                completedEpisodes++;
            }
        }

        String message;
        if (downloadingEpisodes > 0) {
            message = String.format("确定要删除 \"%s\" 的所有集数吗？\n" +
                            "共 %d 集（%d 集正在下载，%d 集已完成）\n" +
                            "正在下载的任务将被取消，文件将被永久删除。",
                    series.getTitle(), series.getTotalCount(), downloadingEpisodes, completedEpisodes);
        } else {
            message = String.format("确定要删除 \"%s\" 的所有集数吗？\n" +
                            "共 %d 集，文件将被永久删除。",
                    series.getTitle(), series.getTotalCount());
        }

        // Title and button label both follow the downloading count. No row needs restoring here,
        // since this dialog opens from a long press, not a swipe.
        new AlertDialog.Builder(this)
                .setTitle(downloadingEpisodes > 0 ? "取消下载并删除系列" : "删除系列")
                .setMessage(message)
                .setPositiveButton(downloadingEpisodes > 0 ? "取消并删除全部" : "删除全部", (dialog, which) -> deleteSeriesWithProgress(series))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Runs on the calling thread, unlike the series delete, and reloads the tab whether it
     * succeeded or not.
     */
    private void deleteRecord(DownloadRecord record) {
        boolean success = mDownloadManager.deleteDownloadFile(record);
        if (success) {
            DialogToastHelper.showToastText("删除成功");
        } else {
            DialogToastHelper.showToastText("删除失败");
        }

        // 刷新当前标签页数据
        refreshCurrentTab();
    }

    /**
     * 显示视频播放器选项
     */
    private void showVideoPlayerOptions(File videoFile) {
        // 创建播放选择对话框
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A type with no data lets PackageManager list every activity that accepts video, not just
        // the ones for one file.
        intent.setType("video/*");

        // 获取所有可以播放视频的应用
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(intent, 0);

        // With no handler, the folder option is not offered either.
        if (resInfo.isEmpty()) {
            DialogToastHelper.showToastText("没有找到视频播放器，请先安装视频播放应用");
            return;
        }

        // 创建选项数组
        String[] options = new String[resInfo.size() + 1];
        options[0] = "打开文件所在目录";
        for (int index = 0; index < resInfo.size(); index++) {
            options[index + 1] = resInfo.get(index).loadLabel(getPackageManager()).toString();
        }

        new android.app.AlertDialog.Builder(this)
                .setTitle("选择播放方式")
                .setItems(options, (dialogInterface, index) -> {
                    if (index == 0) {
                        // 打开文件所在目录
                        openFileDirectory(videoFile);
                    } else {
                        // 使用选定的播放器
                        ResolveInfo selectedInfo = resInfo.get(index - 1);
                        launchVideoPlayer(videoFile, selectedInfo);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 使用指定的播放器启动视频
     */
    private void launchVideoPlayer(File videoFile, ResolveInfo resolveInfo) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Naming the package sends the intent straight to the chosen app and skips the system
            // chooser.
            intent.setPackage(resolveInfo.activityInfo.packageName);
            intent.setType("video/*");

            try {
                // The authority is the package name plus ".provider". getUriForFile throws when
                // the file lies outside the provider's configured paths, and that case ends in the
                // toast and return.
                Uri fileUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider",
                        videoFile);
                intent.setData(fileUri);
                // Grants the target app temporary read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                DialogToastHelper.showToastText("播放器可能无法直接访问此文件，请通过文件管理器打开");
                return;
            }

            startActivity(intent);

            Objects.toString(resolveInfo.loadLabel(getPackageManager()));

        } catch (Exception e) {
            // Catches failures from startActivity as well, for example when the chosen activity
            // cannot be started.
            DialogToastHelper.showToastText("启动播放器失败: " + e.getMessage());
        }
    }

    /**
     * 打开文件所在目录
     */
    private void openFileDirectory(File videoFile) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Tries to open the parent folder with the "resource/folder" type, and checks first
            // that some activity can take it.
            intent.setDataAndType(Uri.fromFile(videoFile.getParentFile()), "resource/folder");

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);

                // 显示文件路径信息
                DialogToastHelper.showToastText("已打开文件目录，请查找: " + videoFile.getName());
            } else {
                // 如果无法打开文件管理器，尝试其他方式
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
                // The fallback has only a file URI and no type. If startActivity throws here, the
                // catch below shows the folder path instead.
                fallbackIntent.setData(Uri.parse("file://" + videoFile.getParent()));
                startActivity(fallbackIntent);
            }
        } catch (Exception e) {

            DialogToastHelper.showToastText("无法打开文件目录: " + videoFile.getParent());
        }
    }

    public static void playRecordVideo(DownloadManagerActivity activity, DownloadRecord record) {
        activity.playVideo(record);
    }

    /**
     * 播放视频
     */
    private void playVideo(DownloadRecord record) {
        // The File is built from the record's stored path. A missing file gets a toast and a
        // reload, so the list matches what is on disk.
        File videoFile = new File(record.getFilePath());
        if (!videoFile.exists()) {
            DialogToastHelper.showToastText("文件不存在");

            // 刷新当前标签页数据
            refreshCurrentTab();
            return;
        }

        try {
            // 使用内置播放器播放本地文件
            String localFilePath = videoFile.getAbsolutePath();

            // Local playback goes through the in-app VideoActivity. Only an exception thrown from
            // this call triggers the external fallback chain.
            VideoActivity.file(this, localFilePath);

        } catch (Exception e) {

            DialogToastHelper.showToastText("播放失败: " + e.getMessage());

            // 如果内置播放器失败，提供外部播放选项
            tryPlayWithExternalPlayer(videoFile);
        }
    }

    /**
     * 尝试使用外部播放器播放（作为备用方案）
     */
    private void tryPlayWithExternalPlayer(File videoFile) {
        String filePath = videoFile.getAbsolutePath();

        // 方案1: 尝试使用FileProvider
        if (tryPlayWithFileProvider(videoFile)) {
            return;
        }

        // 方案2: 尝试通过MediaStore查询
        if (tryPlayWithMediaStore(videoFile)) {
            return;
        }

        // 方案3: 显示选择对话框
        showVideoPlayerOptions(videoFile);
    }

    /**
     * 使用FileProvider播放视频
     */
    private boolean tryPlayWithFileProvider(File videoFile) {
        try {
            // Same provider authority as launchVideoPlayer. FLAG_ACTIVITY_NEW_TASK is added along
            // with the read grant.
            Uri videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(videoUri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Checking resolveActivity first avoids starting an intent that no app handles. Any
            // exception is swallowed and reported as false.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 通过MediaStore查询并播放视频
     */
    private boolean tryPlayWithMediaStore(File videoFile) {
        try {
            String filePath = videoFile.getAbsolutePath();
            String[] projection = { MediaStore.Video.Media._ID };
            // Looks for a MediaStore video row whose DATA column equals the absolute path exactly.
            String selection = MediaStore.Video.Media.DATA + "=?";
            String[] selectionArgs = { filePath };

            Cursor cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
            );

            // Only the first matching row is used, and the cursor is closed before the player
            // starts.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                long videoId = cursor.getLong(columnIndex);
                Uri videoUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoId
                );
                cursor.close();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(videoUri, "video/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
            } else {

                // A cursor with no rows is closed here; a null cursor means the query returned
                // nothing usable.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {

        }
        // False covers no match, no handling app and any exception, which lets the caller move on
        // to the chooser.
        return false;
    }
}
