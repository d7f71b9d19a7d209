/*
 * Shows a bottom sheet where the user picks episodes of one title, then downloads each picked
 * episode in the background and records its state in DownloadManager. Picks live in
 * mSelectedEpisodes, which the adapter, the select-all toggle and the download button all share;
 * startDownload schedules one start per episode two seconds apart and closes the sheet. Each start
 * checks existing records for duplicates, adds a downloading record, registers a thread and runs
 * runSingleEpisodeDownload. That method finds an address, from the episode or by reflection from a
 * VideoActivity host, and tries a direct download first, then a playlist route through Aria, the
 * built-in segment downloader or IdmLauncher. The built-in route fetches the playlist, saves
 * segments in a temp folder, joins them into one .mp4 and updates the record, stopping between
 * segments when the volatile isCancelled flag or DownloadManager's cancel state is set.
 */
package com.rensanix.android.tv.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogEpisodeDownloadBinding;
import com.rensanix.android.tv.download.DirectVideoDownloader;
import com.rensanix.android.tv.manager.DownloadManager;
import com.rensanix.android.tv.ui.activity.DownloadManagerActivity;
import com.rensanix.android.tv.ui.activity.VideoActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.DownloadRecord;
import unnamed.Episode;
import unnamed.IdmLauncher;
import unnamed.PlatformShims;
import unnamed.ChannelHelper;
import unnamed.DialogToastHelper;

/**
 * Instances come only from create(); one instance holds the sheet's views, the selection and all
 * download state for a single title, and its download threads keep using it after the sheet is
 * dismissed.
 */
public class EpisodeDownloadDialog {
    /**
     * Used to inflate views, for resources, as the Aria download owner and the IdmLauncher
     * activity, and for instanceof VideoActivity checks that turn on the reflective address
     * lookups.
     */
    private Context mContext;
    private Dialog mDialog;
    /**
     * Bound once in initDialog; every view access below goes through it, so initDialog must run
     * before setData or any click.
     */
    private DialogEpisodeDownloadBinding mBinding;
    private EpisodeDownloadAdapter mAdapter;
    
    /**
     * Title prefix for every file name, temp folder, record lookup and notification key, so it
     * must be set through setData before any download starts.
     */
    private String mVodName;
    private String mVodPic;
    /**
     * Same list object handed to the adapter; selectAll compares its size with the selection size.
     */
    private List<Episode> mEpisodes;
    /**
     * Selected episodes in the order they were picked, which is also the order their downloads are
     * scheduled in; cleanupCurrentTaskTempFiles reads it to find temp folders.
     */
    private List<Episode> mSelectedEpisodes;
    private final ThreadLocal<String> mResolvedUrl = new ThreadLocal<>(); // 解析后的视频源URL（每个下载线程各自一份）
    /**
     * Set only in getRealDownloadUrl's reflective branch, so it stays null unless that branch ran,
     * and a value set for one episode is reused for later ones; passed to the direct downloader
     * and IdmLauncher, but not to the playlist or segment requests.
     */
    private Map<String, String> mDownloadHeaders;
    /**
     * Created lazily in startSingleEpisodeDownload and shut down in dismiss; the download work
     * below runs on its own Thread objects.
     */
    private ExecutorService mDownloadExecutor;
    /**
     * One flag for the whole dialog: cancelDownload sets it and each new episode start clears it,
     * and segment threads read it, hence volatile.
     */
    private volatile boolean isCancelled = false;
    
    /**
     * The selection list is created before initDialog because the adapter's bind reads it as soon
     * as rows are drawn.
     */
    private EpisodeDownloadDialog(Context context) {
        mContext = context;
        mSelectedEpisodes = new ArrayList<>();
        initDialog();
    }
    
    /**
     * Rebuilds each selected episode's temp folder path the same way downloadM3U8Video names it
     * (download dir, then vodName_episodeName_temp), so the two formats must stay in step.
     */
    private void cleanupCurrentTaskTempFiles() {
        try {
            if (mSelectedEpisodes != null) {
                String downloadDir = getDownloadPath();
                
                for (Episode episode : mSelectedEpisodes) {
                    String fileName = mVodName + "_" + episode.getName();
                    String tempDir = downloadDir + "/" + fileName + "_temp";
                    File tempDirFile = new File(tempDir);
                    if (tempDirFile.exists() && tempDirFile.isDirectory()) {
                        cleanupTempFiles(tempDirFile);
                    }
                }
            }
        } catch (Exception e) {
            // 静默处理清理错误
        }
    }
    
    /**
     * Deletes only the direct children and then the folder; segments are written flat, so this
     * empties it first, because a non-empty folder cannot be deleted.
     */
    private void cleanupTempFiles(File tempDir) {
        try {
            if (tempDir.exists() && tempDir.isDirectory()) {
                File[] files = tempDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                tempDir.delete();
            }
        } catch (Exception e) {
            // 静默处理清理错误
        }
    }
    
    /**
     * Only way to get an instance; the dialog and views are ready on return, but setData must be
     * called before showing.
     */
    public static EpisodeDownloadDialog create(Context context) {
        return new EpisodeDownloadDialog(context);
    }
    
    /**
     * The binding is inflated and set as content before window parameters are changed, and
     * initViews runs last so every view it wires already exists.
     */
    private void initDialog() {
        mBinding = DialogEpisodeDownloadBinding.inflate(LayoutInflater.from(mContext));
        mDialog = new Dialog(mContext, R.style.BottomSheetDialog);
        mDialog.setContentView(mBinding.getRoot());
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        
        // 设置对话框位置在底部
        Window window = mDialog.getWindow();
        // The window can be null, in which case the sheet keeps its style's default position and
        // size.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Gravity bottom with full width and wrapped height makes the dialog sit like a bottom
            // sheet.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        
        initViews();
    }
    
    private void initViews() {
        // 设置RecyclerView
        mBinding.episodeRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter starts empty; rows appear once setData passes the episode list.
        mAdapter = new EpisodeDownloadAdapter();
        mBinding.episodeRecycler.setAdapter(mAdapter);
        
        // 设置点击事件
        mBinding.btnClose.setOnClickListener(v -> dismiss());
        mBinding.btnDownloadManager.setOnClickListener(v -> openDownloadManager());
        mBinding.btnSelectAll.setOnClickListener(v -> selectAll());
        mBinding.btnDownload.setOnClickListener(v -> startDownload());
    }
    
    /**
     * Clears any earlier selection, so calling it again resets picks, but the select-all button
     * label is left as it was.
     */
    public EpisodeDownloadDialog setData(String vodName, List<Episode> episodes) {
        mVodName = vodName;
        mEpisodes = episodes;
        mSelectedEpisodes.clear();
        
        // 设置标题
        mBinding.title.setText("下载");
        
        // mAdapter is always set by the constructor's initDialog; the check only guards against a
        // changed init order.
        if (mAdapter != null) {
            mAdapter.setEpisodes(episodes);
        }
        
        return this;
    }
    
    /**
     * Stored cover used for new records; null becomes an empty string there, and a non-empty value
     * picks the image-caching add path.
     */
    public EpisodeDownloadDialog setVodPic(String vodPic) {
        mVodPic = vodPic;
        return this;
    }
    
    /**
     * Showing twice is ignored, as is showing after the dialog reference is gone.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
    
    /**
     * Safe to call when the dialog is already hidden; the executor part still runs.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        
        // 清理线程池
        if (mDownloadExecutor != null && !mDownloadExecutor.isShutdown()) {
            mDownloadExecutor.shutdown();
            try {
                // Blocks the calling thread, possibly the UI thread, for up to two seconds before
                // forcing shutdownNow.
                if (!mDownloadExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    mDownloadExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                // Interruption while waiting forces shutdown; the thread's interrupt flag is not
                // restored here.
                mDownloadExecutor.shutdownNow();
            }
        }
    }
    
    // 取消下载并清理当前任务的临时文件
    public void cancelDownload() {
        // Raising the flag first lets segment loops stop before their temp folders are removed.
        isCancelled = true;
        cleanupCurrentTaskTempFiles();
    }
    
    // 全选功能
    private void selectAll() {
        // Example: with three episodes and all three picked one by one, sizes match (3 == 3) and
        // the click clears the selection instead of picking all.
        if (mSelectedEpisodes.size() == mEpisodes.size()) {
            // 取消全选
            mSelectedEpisodes.clear();
            mBinding.btnSelectAll.setText("全选");
        } else {
            // 全选
            mSelectedEpisodes.clear();
            mSelectedEpisodes.addAll(mEpisodes);
            mBinding.btnSelectAll.setText("取消全选");
        }
        
        // Every row is rebound so each one's selected color matches the new selection.
        mAdapter.notifyDataSetChanged();
        updateDownloadButton();
    }
    
    // 开始下载
    private void startDownload() {
        // The button is disabled when nothing is picked, but this check also covers clicks that
        // arrive before updateDownloadButton first runs.
        if (mSelectedEpisodes.isEmpty()) {
            DialogToastHelper.showToastText("请选择要下载的集数");
            return;
        }
        
        // 显示开始下载提示
        DialogToastHelper.showToastText("开始下载 " + mSelectedEpisodes.size() + " 个集数");
        
        // 基于现有播放功能的下载
        startPlaybackBasedDownload();
        // The episode starts are only scheduled at this point, so they run after the sheet has
        // closed.
        dismiss();
    }
    
    // 基于播放功能的下载方法 - 智能下载，支持直链、m3u8和网页地址识别
    private void startPlaybackBasedDownload() {
        // Delay is i times 2000 ms: the first episode starts at once, the third after 4000 ms.
        for (int i = 0; i < mSelectedEpisodes.size(); i++) {
            Episode episode = mSelectedEpisodes.get(i);
            
            // 每集间隔2秒开始
            App.post(() -> startSingleEpisodeDownload(episode), i * 2000);
        }
    }

    
    /**
     * Static entry so code outside the dialog can start one episode on a given dialog without the
     * selection flow.
     */
    public static void startEpisodeDownloadFromPlayback(EpisodeDownloadDialog dialog, Episode episode) {
        dialog.startSingleEpisodeDownload(episode);
    }

    // 启动单个集数下载
    private void startSingleEpisodeDownload(Episode episode) {
        // Example: title "Show" and episode "E01" give "Show_E01", which later becomes
        // Show_E01.mp4 and the temp folder Show_E01_temp.
        String baseFileName = mVodName + "_" + episode.getName();
        String episodeName = episode.getName();
        
        // 检查是否已经下载或正在下载
        List<DownloadRecord> existingDownloads = DownloadManager.getInstance().getDownloadRecords();
        // A record with the same title and episode blocks a new start only while downloading or
        // completed; failed or other states allow a retry.
        for (DownloadRecord record : existingDownloads) {
            if (record.getTitle().equals(mVodName) && record.getEpisode().equals(episodeName)) {
                if (record.getDownloadStatus() == DownloadRecord.STATUS_DOWNLOADING) {
                    DialogToastHelper.showToastText(episodeName + " 正在下载中...");
                    return;
                } else if (record.getDownloadStatus() == DownloadRecord.STATUS_COMPLETED) {
                    DialogToastHelper.showToastText(episodeName + " 已下载完成");
                    return;
                }
            }
        }
        
        // 显示开始下载提示
        DialogToastHelper.showToastText("正在下载: " + episodeName);
        
        // 重置取消状态
        isCancelled = false;
        
        // 如尚未创建则创建线程池
        if (mDownloadExecutor == null) {
            // Two threads at most; note that the work for this episode is run on the plain Thread
            // created below.
            mDownloadExecutor = Executors.newFixedThreadPool(2);
        }
        
        // 创建下载记录并添加到列表
        String downloadDir = getDownloadPath();
        // Placeholder path in the record; the direct and built-in routes overwrite it with the
        // real output path when they finish.
        String fileName = baseFileName + ".mp4";
        String filePath = downloadDir + "/" + fileName;
        
        // 创建DownloadRecord对象，用于实时更新下载进度
        DownloadRecord downloadRecord = new DownloadRecord(
            mVodName,
            episodeName,
            filePath,
            0, // 初始文件大小为0
            System.currentTimeMillis(),
            mVodPic != null ? mVodPic : "", // 封面图片
            mVodName, // 视频名称
            DownloadRecord.STATUS_DOWNLOADING // 下载状态：进行中
        );
        
        // 如果有封面图，使用支持图片缓存的方法
        if (mVodPic != null && !mVodPic.isEmpty()) {
            // The record is added before the thread exists, so the list shows the episode as
            // downloading from this point.
            DownloadManager.getInstance().addDownloadRecordWithImageCache(downloadRecord);
        } else {
            DownloadManager.getInstance().addDownloadRecord(downloadRecord);
        }
        
        // The lambda captures this dialog, so mVodName and mDownloadHeaders are read as they stand
        // when the thread runs.
        Thread downloadThread = new Thread(() -> runSingleEpisodeDownload(episodeName, episode, downloadRecord, baseFileName));
        
        // 注册下载任务到DownloadManager
        DownloadManager.getInstance().registerDownloadTask(mVodName, episodeName, downloadThread);
        
        downloadThread.start();
    }
    
    // 尝试直接视频文件下载
    private boolean tryDirectVideoDownload(String downloadUrl, String fileName, String episodeName, DownloadRecord downloadingRecord) {
        // Blocks the calling download thread until DirectVideoDownloader reports a result, turning
        // its callbacks into a plain boolean; false can mean a failure, an interrupted wait, or a
        // delegated playlist address stored in mResolvedUrl for the next route.
        try {
            // 使用DirectVideoDownloader进行直接下载
            DirectVideoDownloader downloader = new DirectVideoDownloader();
            
            // 使用对象锁等待下载结果
            final boolean[] downloadCompleted = {false};
            // One-element arrays let the anonymous callback write results that this method reads
            // after the wait; all writes and reads of them happen under lock.
            final boolean[] finished = {false}; // 已收到结果
            final String[] finalDownloadUrl = {null}; // 用于获取委托的URL
            final Object lock = new Object();
            
            // 使用通用下载方法，支持Headers认证
            downloader.downloadVideo(downloadUrl, fileName, getDownloadPath(), mDownloadHeaders, new DirectVideoDownloader.DownloadCallback() {
                // A non-positive size is ignored, so the record keeps its size of 0 until
                // completion.
                @Override
                public void onStart(String title, long fileSize) {
                    // 设置文件大小信息到下载记录
                    if (fileSize > 0) {
                        downloadingRecord.setFileSize(fileSize);
                        DownloadManager.getInstance().updateDownloadRecord(downloadingRecord);
                    }
                }
                
                // Progress is not forwarded; the direct route shows no progress notification.
                @Override
                public void onProgress(long downloaded, long total, float percentage) {
                }
                
                // Marks the record completed and ends the task before waking the waiting thread,
                // so the record is final when this method returns true.
                @Override
                public void onComplete(String filePath) {
                    // 更新现有的下载记录状态为成功
                    downloadingRecord.setDownloadStatus(DownloadRecord.STATUS_COMPLETED); // 成功
                    // The downloader's reported path replaces the placeholder path set when the
                    // record was made.
                    downloadingRecord.setFilePath(filePath);
                    
                    // 获取实际文件大小并更新
                    File file = new File(filePath);
                    if (file.exists()) {
                        downloadingRecord.setFileSize(file.length());
                    }
                    
                    DownloadManager.getInstance().updateDownloadRecord(downloadingRecord);
                    
                    // 注销下载任务
                    DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
                    
                    synchronized (lock) {
                        downloadCompleted[0] = true;
                        finished[0] = true;
                        lock.notify();
                    }
                }
                
                // Any error counts as failure; only a message with the delegate prefix also
                // carries an address for the playlist route.
                @Override
                public void onError(String error) {
                    synchronized (lock) {
                        if (error != null && error.startsWith("M3U8_DELEGATE:")) {
                            // The prefix "M3U8_DELEGATE:" is 14 characters long, so substring(14)
                            // keeps exactly the address after the colon.
                            finalDownloadUrl[0] = error.substring(14);
                        }
                        downloadCompleted[0] = false;
                        finished[0] = true;
                        lock.notify();
                    }
                }
            });
            
            // 等待下载结果
            synchronized (lock) {
                try {
                    // Waits until one of the callbacks has fired, however long the file takes; the
                    // flag also keeps a result that came before this wait started. An interrupt
                    // ends the wait with no result.
                    while (!finished[0]) {
                        lock.wait();
                    }
                } catch (InterruptedException e) {
                    // 下载等待被中断
                }
            }
            
            // Called once the wait returns, whether a result arrived or the wait was interrupted.
            downloader.shutdown();
            
            // 如果下载失败但获取到了委托URL，尝试传统M3U8下载
            if (!downloadCompleted[0] && finalDownloadUrl[0] != null) {
                // mResolvedUrl holds a value per download thread, so tryTraditionalM3U8Download,
                // which runs next on this same thread, reads this episode's address.
                mResolvedUrl.set(finalDownloadUrl[0]); // 保存委托URL
                // False here makes runSingleEpisodeDownload move to tryTraditionalM3U8Download,
                // which reads the stored address on this same thread.
                return false; // 返回false，让traditionalM3U8Download使用mResolvedUrl
            }
            
            // Reached when the wait ended with no delegated address: true only after onComplete.
            return downloadCompleted[0];
            
        } catch (Exception e) {
            // An exception while starting or waiting counts as failure, so the playlist route is
            // tried next.
            return false;
        }
    }

    
    // 尝试传统M3U8下载
    private boolean tryTraditionalM3U8Download(String downloadUrl, String fileName, String episodeName, DownloadRecord downloadingRecord) {
        // 如果有解析后的URL，优先使用解析后的URL
        String finalUrl = mResolvedUrl.get() != null ? mResolvedUrl.get() : downloadUrl;
        
        // 优先使用Aria下载器
        if (hasAria2Downloader() && startAria2M3U8Download(finalUrl, fileName, episodeName)) {
            // 交给外部下载器后不再跟踪此记录
            DownloadManager.getInstance().removeDownloadRecord(downloadingRecord);
            // After a hand-off to Aria the record is removed and the task ended here, since no
            // callback from Aria reaches this dialog.
            DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
            return true;
        }
        
        // 如果Aria下载器不可用，使用内置M3U8下载器
        if (startBuiltinM3U8Download(finalUrl, fileName, episodeName, downloadingRecord)) {
            // Returns true as soon as the background thread starts; success or failure of the
            // actual download is reported later by runBuiltinM3U8Download, which also ends the
            // task.
            return true;
        }
        
        // 如果内置下载器也不可用，使用IDM下载器
        if (startIDMDownloadWithM3U8(finalUrl, fileName, episodeName)) {
            // Reached only when the built-in start itself threw; like the Aria path, the outside
            // tool owns the file from here so tracking stops.
            DownloadManager.getInstance().removeDownloadRecord(downloadingRecord);
            DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
            return true;
        }
        
        // False leads runSingleEpisodeDownload to mark the record failed and end the task.
        return false;
    }
    
    // 打开下载管理页面
    private void openDownloadManager() {
        // Errors while starting the activity are shown as a toast instead of being thrown from the
        // click.
        try {
            Intent intent = new Intent(mContext, DownloadManagerActivity.class);
            mContext.startActivity(intent);
        } catch (Exception e) {
            DialogToastHelper.showToastText("打开下载管理页面失败");
        }
    }
    
    // 更新下载按钮状态
    private void updateDownloadButton() {
        // Example: two picks give the label "下载 (2)" with the button enabled; zero picks disable
        // it.
        int count = mSelectedEpisodes.size();
        if (count > 0) {
            mBinding.btnDownload.setText("下载 (" + count + ")");
            mBinding.btnDownload.setEnabled(true);
        } else {
            mBinding.btnDownload.setText("下载");
            mBinding.btnDownload.setEnabled(false);
        }
    }
    
    // 剧集适配器
    public class EpisodeDownloadAdapter extends RecyclerView.Adapter<EpisodeDownloadAdapter.ViewHolder> {
        /**
         * Replaced by reference in setEpisodes, so changes to the caller's list show up on the
         * next rebind.
         */
        private List<Episode> episodes = new ArrayList<>();
        
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_episode_download, parent, false);
            return new ViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Selection state is not stored per row; bind reads it from the dialog's shared list
            // each time.
            holder.bind(episodes.get(position));
        }
        
        @Override
        public int getItemCount() {
            return episodes.size();
        }
        
        /**
         * Resets the whole list at once, so every row is rebuilt.
         */
        public void setEpisodes(List<Episode> episodes) {
            this.episodes = episodes;
            notifyDataSetChanged();
        }
        
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView episodeName;
            
            public ViewHolder(View itemView) {
                super(itemView);
                episodeName = itemView.findViewById(R.id.episodeName);
            }
            
            /**
             * Rows are recycled, so bind sets both colors and the click listener every time to
             * drop the previous episode's state.
             */
            public void bind(Episode episode) {
                episodeName.setText(episode.getName());
                
                // 设置选中状态
                boolean isSelected = mSelectedEpisodes.contains(episode);
                // The selected flag lets the row's background drawable show its selected state.
                itemView.setSelected(isSelected);
                
                // 设置文本颜色
                if (isSelected) {
                    // getColor(int) without a theme is the older resource call; it still returns
                    // the plain color value.
                    episodeName.setTextColor(mContext.getResources().getColor(R.color.primary_0));
                } else {
                    episodeName.setTextColor(mContext.getResources().getColor(android.R.color.white));
                }
                
                // 设置点击事件
                itemView.setOnClickListener(v -> {
                    // A second click on the same episode removes it, so the selection never holds
                    // one episode twice through this path.
                    if (mSelectedEpisodes.contains(episode)) {
                        mSelectedEpisodes.remove(episode);
                    } else {
                        mSelectedEpisodes.add(episode);
                    }
                    // Only this row is redrawn; getAdapterPosition gives its current index even if
                    // rows moved since bind.
                    notifyItemChanged(getAdapterPosition());
                    updateDownloadButton();
                });
            }
        }
    }
    
    /**
     * 获取当前播放的m3u8地址
     */
    private String getCurrentPlayingM3U8Url(VideoActivity videoActivity) {
        // 首先尝试从mPlayers获取
        try {
            // Reflection on the activity's own class: getDeclaredField only finds fields declared
            // there, so a field in a superclass makes this step fail and moves on to the next
            // source.
            java.lang.reflect.Field mPlayersField = videoActivity.getClass().getDeclaredField("mPlayers");
            mPlayersField.setAccessible(true);
            Object mPlayers = mPlayersField.get(videoActivity);
            
            if (mPlayers != null) {
                // getMethod needs getUrl to be public on the player holder's runtime class.
                java.lang.reflect.Method getUrlMethod = mPlayers.getClass().getMethod("getUrl");
                Object currentUrl = getUrlMethod.invoke(mPlayers);
                
                if (currentUrl != null) {
                    String url = currentUrl.toString();
                    
                    if (!TextUtils.isEmpty(url)) {
                        // 检查是否是m3u8地址
                        if (url.contains(".m3u8")) {
                            // A playlist address from the player wins at once.
                            return url;
                        }
                        
                        // 如果不是m3u8，检查是否是其他视频格式
                        if (url.contains(".mp4") || url.contains(".mkv") || url.contains(".avi") || 
                            url.contains(".flv") || url.contains("video") || url.startsWith("http")) {
                            // Besides common extensions, any address starting with http is
                            // accepted, so almost any web address from the player is returned
                            // here.
                            return url;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 静默处理mPlayers获取错误
        }
        
        // 尝试从currentPlayUrl获取
        try {
            // Second source: any non-empty result of getCurrentPlayUrl is returned, with no check
            // of its type.
            java.lang.reflect.Method getCurrentPlayUrlMethod = videoActivity.getClass().getDeclaredMethod("getCurrentPlayUrl");
            getCurrentPlayUrlMethod.setAccessible(true);
            Object currentPlayUrl = getCurrentPlayUrlMethod.invoke(videoActivity);
            
            if (currentPlayUrl != null) {
                String url = currentPlayUrl.toString();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        } catch (Exception e) {
            // 静默处理currentPlayUrl获取错误
        }
        
        // 尝试从mCurrentPlayUrl字段获取
        try {
            // Third and fourth sources only accept addresses that contain .m3u8.
            java.lang.reflect.Field mCurrentPlayUrlField = videoActivity.getClass().getDeclaredField("mCurrentPlayUrl");
            mCurrentPlayUrlField.setAccessible(true);
            Object mCurrentPlayUrl = mCurrentPlayUrlField.get(videoActivity);
            
            if (mCurrentPlayUrl != null) {
                String url = mCurrentPlayUrl.toString();
                if (!TextUtils.isEmpty(url) && url.contains(".m3u8")) {
                    return url;
                }
            }
        } catch (Exception e) {
            // 静默处理mCurrentPlayUrl获取错误
        }
        
        // 尝试从ExoPlayer获取
        try {
            // Walks the player field to its current media item, then its localConfiguration and
            // uri fields, all by reflection; any missing step ends this source.
            java.lang.reflect.Field exoPlayerField = videoActivity.getClass().getDeclaredField("exoPlayer");
            exoPlayerField.setAccessible(true);
            Object exoPlayer = exoPlayerField.get(videoActivity);
            
            if (exoPlayer != null) {
                java.lang.reflect.Method getCurrentMediaItemMethod = exoPlayer.getClass().getMethod("getCurrentMediaItem");
                Object mediaItem = getCurrentMediaItemMethod.invoke(exoPlayer);
                
                if (mediaItem != null) {
                    java.lang.reflect.Field localConfigurationField = mediaItem.getClass().getDeclaredField("localConfiguration");
                    localConfigurationField.setAccessible(true);
                    Object localConfiguration = localConfigurationField.get(mediaItem);
                    
                    if (localConfiguration != null) {
                        java.lang.reflect.Field uriField = localConfiguration.getClass().getDeclaredField("uri");
                        uriField.setAccessible(true);
                        Object uri = uriField.get(localConfiguration);
                        
                        if (uri != null) {
                            String url = uri.toString();
                            if (!TextUtils.isEmpty(url) && url.contains(".m3u8")) {
                                return url;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 静默处理ExoPlayer获取错误
        }
        
        // Null when all four sources failed or gave nothing usable.
        return null;
    }
    
    /**
     * 从当前播放界面获取URL
     */
    private String getCurrentPlayingUrl(VideoActivity videoActivity) {
        // Tries the playlist lookup, then the mCurrentPlayUrl field, and keeps an address only if
        // isValidVideoUrl accepts it.
        try {
            // 优先获取m3u8地址
            String m3u8Url = getCurrentPlayingM3U8Url(videoActivity);
            if (m3u8Url != null && !m3u8Url.isEmpty()) {
                // 验证m3u8地址是否有效
                if (isValidVideoUrl(m3u8Url)) {
                    return m3u8Url;
                }
            }
            
            // 如果没有m3u8地址，尝试获取其他播放URL
            try {
                java.lang.reflect.Field mCurrentPlayUrlField = videoActivity.getClass().getDeclaredField("mCurrentPlayUrl");
                mCurrentPlayUrlField.setAccessible(true);
                // The cast throws if the field holds another type; that exception is caught below
                // and the method falls through to null.
                String currentPlayUrl = (String) mCurrentPlayUrlField.get(videoActivity);
                
                if (currentPlayUrl != null && !currentPlayUrl.isEmpty()) {
                    if (isValidVideoUrl(currentPlayUrl)) {
                        return currentPlayUrl;
                    }
                }
            } catch (Exception e) {
                // 静默处理获取mCurrentPlayUrl错误
            }
            
            // 读取mPlayers字段
            try {
                java.lang.reflect.Field mPlayersField = videoActivity.getClass().getDeclaredField("mPlayers");
                mPlayersField.setAccessible(true);
                mPlayersField.get(videoActivity);
            } catch (Exception e) {
                // 静默处理获取mPlayers错误
            }
            
            // Null tells runSingleEpisodeDownload to mark the record failed with the page-address
            // message.
            return null;
            
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 获取下载目录
     */
    private String getDownloadPath() {
        // All routes build their paths from this one folder, so changing it moves downloads, temp
        // folders and cleanup together.
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        } catch (Exception e) {
            return "/storage/emulated/0/Download";
        }
    }
    
    /**
     * 检查是否为直链视频
     */
    private boolean isDirectVideoUrl(String url) {
        // Null and empty are not direct addresses, which isWebPageUrl relies on.
        if (url == null || url.isEmpty()) {
            return false;
        }
        
        String lowerUrl = url.toLowerCase();
        // Plain substring checks: ".ts" also matches any address containing that text, such as a
        // path with ".tsx" in it or a host part like ".tshop".
        return lowerUrl.contains(".m3u8") || 
               lowerUrl.contains(".mp4") || 
               lowerUrl.contains(".avi") || 
               lowerUrl.contains(".mkv") || 
               lowerUrl.contains(".flv") || 
               lowerUrl.contains(".mov") || 
               lowerUrl.contains(".wmv") || 
               lowerUrl.contains(".ts") ||
               lowerUrl.contains("manifest") ||
               lowerUrl.contains("playlist");
    }
    
    /**
     * 检查是否为有效的视频地址
     */
    private boolean isValidVideoUrl(String url) {
        // Broader than isDirectVideoUrl: words like play or media anywhere in the address pass, so
        // a page ending in player.html counts as valid.
        if (url == null || url.isEmpty()) {
            return false;
        }
        
        String lowerUrl = url.toLowerCase();
        // Playlist addresses are accepted before the list of other markers is checked.
        if (lowerUrl.contains(".m3u8")) {
            return true;
        }
        return lowerUrl.contains(".mp4") ||
               lowerUrl.contains(".avi") ||
               lowerUrl.contains(".mkv") ||
               lowerUrl.contains(".flv") ||
               lowerUrl.contains(".mov") ||
               lowerUrl.contains(".wmv") ||
               lowerUrl.contains("manifest") ||
               lowerUrl.contains("playlist") ||
               lowerUrl.contains(".ts") ||
               lowerUrl.contains(".mpd") ||
               lowerUrl.contains("video") ||
               lowerUrl.contains("stream") ||
               lowerUrl.contains("play") ||
               lowerUrl.contains("media");
    }

    
    /**
     * 检查是否为网页地址
     */
    private boolean isWebPageUrl(String url) {
        // Null or empty never counts as a page, so those addresses skip the page branch in
        // runSingleEpisodeDownload.
        if (url == null || url.isEmpty()) {
            return false;
        }
        
        String lowerUrl = url.toLowerCase();
        // Any http address that is not a direct video address counts as a page; for example an
        // address ending in /watch/12 without a video extension is a page.
        return lowerUrl.contains(".html") || 
               lowerUrl.contains(".htm") || 
               lowerUrl.contains(".php") || 
               lowerUrl.contains(".asp") ||
               lowerUrl.contains(".jsp") ||
               (lowerUrl.startsWith("http") && !isDirectVideoUrl(lowerUrl));
    }
    
    /**
     * Static bridge to the private worker; callers must pass a record already added to
     * DownloadManager.
     */
    public static void runSingleEpisodeDownload(EpisodeDownloadDialog dialog, String episodeName, Episode episode, DownloadRecord existingRecord, String baseFileName) {
        dialog.runSingleEpisodeDownload(episodeName, episode, existingRecord, baseFileName);
    }

    /**
     * Shows the same queued message the worker shows after a successful start.
     */
    public static void showEpisodeQueued(EpisodeDownloadDialog dialog, Episode episode) {
        DialogToastHelper.showToastText(dialog.mVodName + " " + episode.getName() + "已加入下载列表");
    }

    /**
     * 执行单个集数的下载
     * 在VideoActivity环境中，尝试获取当前播放状态
     */
    private void runSingleEpisodeDownload(String episodeName, Episode episode, DownloadRecord existingRecord, String baseFileName) {
        // Runs on the download thread: find an address, try direct, then the playlist route, and
        // on success leave the final state to the route that took over.
        try {
            // 设置下载弹窗关联
            DownloadManager.getInstance().setDownloadDialog(mVodName, episodeName, this);
            
            // 检查是否已被取消
            if (DownloadManager.getInstance().isDownloadCancelled(mVodName, episodeName)) {
                // A cancel that arrived before this thread ran stops it without changing the
                // record.
                return;
            }
            
            // 尝试获取当前播放的URL
            String downloadUrl = getRealDownloadUrl(episode);
            
            // getRealDownloadUrl can return null when the episode has no address and no player
            // source gave one.
            if (downloadUrl == null) {
                // 更新现有记录状态
                existingRecord.setDownloadStatus(DownloadRecord.STATUS_FAILED); // 失败状态
                DownloadManager.getInstance().updateDownloadRecord(existingRecord);
                
                // 完成下载任务
                DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
                
                // 通知UI
                new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("获取下载地址失败: " + episodeName));
                return;
            }
            
            // 重置之前的解析结果
            mResolvedUrl.set(null);
            
            // 首先尝试直链下载
            boolean downloadSuccess = tryDirectVideoDownload(downloadUrl, baseFileName, episode.getName(), existingRecord);
            
            // 如果直链下载失败，尝试其他下载方式
            if (!downloadSuccess) {
                // 网页地址需要从播放页面获取真实视频源
                if (isWebPageUrl(downloadUrl)) {
                    // Page addresses need a playing VideoActivity to read the real source from, so
                    // from any other host the attempt ends here.
                    if (!(mContext instanceof VideoActivity)) {
                        existingRecord.setDownloadStatus(DownloadRecord.STATUS_FAILED); // 失败状态
                        DownloadManager.getInstance().updateDownloadRecord(existingRecord);
                        
                        new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("下载失败: 请在播放页面进行下载操作"));
                        return;
                    }
                    
                    // The page address is replaced by the player's current source, which may
                    // belong to the episode on screen rather than this one.
                    downloadUrl = getCurrentPlayingUrl((VideoActivity) mContext);
                    // A source isValidVideoUrl rejects is treated as no source.
                    if (downloadUrl == null || downloadUrl.isEmpty() || !isValidVideoUrl(downloadUrl)) {
                        existingRecord.setDownloadStatus(DownloadRecord.STATUS_FAILED); // 失败状态
                        DownloadManager.getInstance().updateDownloadRecord(existingRecord);
                        
                        new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("下载失败: 无法从网页地址获取视频源"));
                        return;
                    }
                }
                
                // The playlist route receives the page-resolved address, or the original one;
                // mResolvedUrl, when set, takes priority inside it.
                downloadSuccess = tryTraditionalM3U8Download(downloadUrl, baseFileName, episode.getName(), existingRecord);
            }
            
            // True here can also mean that the built-in playlist download runs on in the
            // background, which completes its own task, or that an outside downloader took the
            // episode over, whose record and task were dropped then; so none is completed here.
            if (downloadSuccess) {
                // 通知UI下载已开始
                new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText(mVodName + " " + episode.getName() + "已加入下载列表"));
            } else {
                // 更新现有记录状态
                existingRecord.setDownloadStatus(DownloadRecord.STATUS_FAILED); // 失败状态
                // The failure ends the registered task so the manager does not keep it as running.
                DownloadManager.getInstance().updateDownloadRecord(existingRecord);
                
                // 完成下载任务
                DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
                
                // 通知UI
                new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("下载启动失败: " + episode.getName()));
            }
            
        } catch (Exception e) {
            // 只有在不是取消导致的异常时才显示错误
            if (!DownloadManager.getInstance().isDownloadCancelled(mVodName, episodeName)) {
                // 更新现有记录状态
                existingRecord.setDownloadStatus(DownloadRecord.STATUS_FAILED); // 失败状态
                // Only marked failed when DownloadManager does not report a cancel; the task is
                // completed in both cases.
                DownloadManager.getInstance().updateDownloadRecord(existingRecord);
                
                // 通知UI
                new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("下载启动失败: " + episode.getName()));
            }
            // 完成下载任务
            DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
        }
    }
    
    /**
     * 获取真实的下载URL
     * 在VideoActivity环境中，尝试获取当前播放的URL
     */
    private String getRealDownloadUrl(Episode episode) {
        // Order of sources: the episode's own address, swapped for the player's playlist address
        // when this episode is the one playing, then player sources, then history, and last the
        // episode address, which may be null.
        try {
            // 首先尝试从episode对象中获取URL
            String episodeUrl = episode.getUrl();
            if (episodeUrl != null && !episodeUrl.isEmpty()) {
                // 如果当前在播放此集数，尝试获取真实的m3u8地址
                if (mContext instanceof VideoActivity) {
                    // Only for the episode now on screen; other episodes always keep their own
                    // address.
                    if (isCurrentPlayingEpisode(episode)) {
                        VideoActivity videoActivity = (VideoActivity) mContext;
                        String currentM3U8Url = getCurrentPlayingM3U8Url(videoActivity);
                        // The player's address is used only when it differs from the episode's,
                        // e.g. a page address that the player resolved to a playlist.
                        if (currentM3U8Url != null && !currentM3U8Url.isEmpty() && !currentM3U8Url.equals(episodeUrl)) {
                            return currentM3U8Url;
                        }
                    }
                }
                // 其他情况直接使用集数自己的URL
                return episodeUrl;
            }
            
            // 如果从episode对象无法获取，则尝试从VideoActivity获取
            if (mContext instanceof VideoActivity) {
                // Reached only when the episode has no address of its own.
                VideoActivity videoActivity = (VideoActivity) mContext;
                
                // 优先尝试获取当前播放的m3u8地址
                String currentPlayingUrl = getCurrentPlayingM3U8Url(videoActivity);
                if (currentPlayingUrl != null && !currentPlayingUrl.isEmpty()) {
                    return currentPlayingUrl;
                }
                
                // 通过反射获取播放器的headers
                try {
                    java.lang.reflect.Field mPlayersField = videoActivity.getClass().getDeclaredField("mPlayers");
                    mPlayersField.setAccessible(true);
                    Object mPlayers = mPlayersField.get(videoActivity);
                    
                    if (mPlayers != null) {
                        // Reads the player's request headers so that later direct and IdmLauncher
                        // downloads send the same headers.
                        java.lang.reflect.Method getHeadersMethod = mPlayers.getClass().getMethod("getHeaders");
                        Object headers = getHeadersMethod.invoke(mPlayers);
                        
                        // Only a Map result is kept; its entries are assumed to be string pairs
                        // without checking.
                        if (headers instanceof Map) {
                            // 保存headers用于后续下载
                            mDownloadHeaders = (Map<String, String>) headers;
                            
                        }
                    }
                } catch (Exception e) {
                    // 静默处理反射错误
                }
                
                // 如果无法获取当前播放URL，尝试从mHistory获取
                try {
                    // Last player-side source: the history record's episode address.
                    java.lang.reflect.Field mHistoryField = videoActivity.getClass().getDeclaredField("mHistory");
                    mHistoryField.setAccessible(true);
                    Object mHistory = mHistoryField.get(videoActivity);
                    
                    if (mHistory != null) {
                        java.lang.reflect.Method getEpisodeUrlMethod = mHistory.getClass().getMethod("getEpisodeUrl");
                        Object episodeUrl2 = getEpisodeUrlMethod.invoke(mHistory);
                        // At this point currentPlayingUrl is known to be empty, since a non-empty
                        // one was returned above, so any non-empty history address is returned.
                        if (episodeUrl2 != null && !episodeUrl2.toString().isEmpty() && (currentPlayingUrl == null || currentPlayingUrl.isEmpty())) {
                            return episodeUrl2.toString();
                        }
                    }
                } catch (Exception e) {
                    // 静默处理历史记录获取错误
                }
            }
            
            // 如果都无法获取，返回集数自己的URL
            return episode.getUrl();
            
        } catch (Exception e) {
            // Any unexpected error falls back to the episode's own address, which can be null.
            return episode.getUrl();
        }
    }
    
    /**
     * 检查当前是否正在播放此集数
     */
    private boolean isCurrentPlayingEpisode(Episode episode) {
        // Only a VideoActivity host can report a playing episode; any other host gives false.
        try {
            if (mContext instanceof VideoActivity) {
                VideoActivity videoActivity = (VideoActivity) mContext;
                
                // 通过反射获取当前播放的集数信息
                java.lang.reflect.Field mCurrentEpisodeField = videoActivity.getClass().getDeclaredField("mCurrentEpisode");
                mCurrentEpisodeField.setAccessible(true);
                Object currentEpisode = mCurrentEpisodeField.get(videoActivity);
                
                if (currentEpisode != null && episode != null) {
                    // Compares the field's string form with the episode name, so a field whose
                    // toString is not the name never matches.
                    return currentEpisode.toString().equals(episode.getName());
                }
            }
        } catch (Exception e) {
            // 静默处理错误
        }
        
        return false;
    }
    
    /**
     * 检查是否有Aria下载器
     */
    private boolean hasAria2Downloader() {
        // Checks only whether the Aria class can be loaded; nothing is created here.
        try {
            Class.forName("com.arialyy.aria.core.Aria");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    
    /**
     * 启动M3U8下载（使用Aria或IDM）
     */
    private boolean startM3U8Download(String m3u8Url, String baseFileName, String episodeName) {
        // Picks one outside route: Aria when its class is present, otherwise IdmLauncher; any
        // exception gives false.
        try {
            // 优先尝试使用Aria
            if (hasAria2Downloader()) {
                return startAria2M3U8Download(m3u8Url, baseFileName, episodeName);
            }
            
            // 如果Aria不可用，使用IDM
            return startIDMDownloadWithM3U8(m3u8Url, baseFileName, episodeName);
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 使用Aria下载M3U8
     */
    private boolean startAria2M3U8Download(String m3u8Url, String baseFileName, String episodeName) {
        // Drives Aria entirely by reflection so this class compiles and loads without the library;
        // each step calls a method found on the runtime class of the previous result.
        try {
            // 设置下载路径
            String downloadDir = getDownloadPath();
            // Same output path as the built-in route, so both routes write Show_E01.mp4 for the
            // earlier example.
            String filePath = downloadDir + "/" + baseFileName + ".mp4";
            
            // 确保下载目录存在
            File downloadDirFile = new File(downloadDir);
            if (!downloadDirFile.exists()) {
                downloadDirFile.mkdirs();
            }
            
            // 使用反射调用Aria
            Class<?> ariaClass = Class.forName("com.arialyy.aria.core.Aria");
            // Aria.download(context) is a static call, so the target passed to invoke is null.
            Object downloadInstance = ariaClass.getMethod("download", Object.class).invoke(null, mContext);
            
            // 创建下载任务并配置
            Object downloadBuilder = downloadInstance.getClass().getMethod("load", String.class).invoke(downloadInstance, m3u8Url);
            downloadBuilder = downloadBuilder.getClass().getMethod("setFilePath", String.class).invoke(downloadBuilder, filePath);
            // The builder is switched to playlist mode, then to on-demand video mode, before the
            // task is created.
            downloadBuilder = downloadBuilder.getClass().getMethod("asM3U8").invoke(downloadBuilder);
            downloadBuilder = downloadBuilder.getClass().getMethod("asVod").invoke(downloadBuilder);
            
            // 设置文件大小
            try {
                // The size is set to -1 as unknown; a builder without setFileSize simply skips
                // this step.
                downloadBuilder.getClass().getMethod("setFileSize", long.class).invoke(downloadBuilder, -1L);
            } catch (Exception e) {
                // 忽略不支持的情况
            }
            
            // 创建下载任务
            Object retryBuilder = downloadBuilder.getClass().getMethod("create").invoke(downloadBuilder);
            
            // A null from create means the task was not made, so nothing is started and the
            // playlist route moves on.
            if (retryBuilder != null) {
                // start is called on the configured builder, not on the object create returned.
                downloadBuilder.getClass().getMethod("start").invoke(downloadBuilder);
                return true;
            } else {
                return false;
            }
            
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 使用内置M3U8下载器在后台线程中下载
     */
    private boolean startBuiltinM3U8Download(String m3u8Url, String fileName, String episodeName, DownloadRecord record) {
        // Only prepares the folder and starts a thread, so it returns true without waiting for any
        // network access.
        try {
            String downloadDir = getDownloadPath();
            
            // 确保下载目录存在
            File downloadDirFile = new File(downloadDir);
            if (!downloadDirFile.exists()) {
                downloadDirFile.mkdirs();
            }
            
            // A plain thread, separate from the executor and from the calling download thread.
            new Thread(() -> runBuiltinM3U8Download(episodeName, m3u8Url, downloadDir, fileName, record)).start();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 使用IDM下载M3U8或其他地址
     */
    private boolean startIDMDownloadWithM3U8(String m3u8Url, String baseFileName, String episodeName) {
        // The cast throws for a non-Activity context, and that is caught as a false result.
        try {
            // Playlist addresses get .mp4 appended as the target name; other addresses pass the
            // bare base name.
            if (m3u8Url.contains(".m3u8")) {
                return IdmLauncher.download((Activity) mContext, m3u8Url, baseFileName + ".mp4", mDownloadHeaders);
            }
            return IdmLauncher.download((Activity) mContext, m3u8Url, baseFileName, mDownloadHeaders);
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Static bridge so other classes can post progress for an episode of this dialog.
     */
    public static void reportDownloadProgress(EpisodeDownloadDialog dialog, String episodeName, int progress) {
        dialog.showDownloadProgress(episodeName, progress);
    }

    /**
     * 显示下载进度通知
     */
    private void showDownloadProgress(String episodeName, int progress) {
        // Runs on the main thread when posted from downloadM3U8Video; each call rebuilds and
        // reposts the whole notification.
        try {
            // 检查是否已被取消
            if (isCancelled || DownloadManager.getInstance().isDownloadCancelled(mVodName, episodeName)) {
                // Once a cancel is seen, no further progress notification is posted for this
                // dialog or episode.
                return;
            }
            
            // 获取通知管理器
            NotificationManager notificationManager = (NotificationManager) 
                mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            
            // Without a notification service, progress is silently not shown.
            if (notificationManager != null) {
                // Android 8.0+ 需要创建通知通道
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android 8.0 and later a channel must exist before a notification can
                    // post; the channel is taken from PlatformShims and registered on every call.
                    ChannelHelper.prepare();
                    
                    // 创建下载通知通道
                    NotificationChannel channel = PlatformShims.createDownloadChannel();
                    notificationManager.createNotificationChannel(channel);
                }
                
                // 构建下载进度通知
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel-aware builder comes from PlatformShims; the older path below
                    // avoids channel calls that do not exist there.
                    builder = PlatformShims.createDownloadNotificationBuilder(mContext);
                } else {
                    // Android 7.1及以下版本使用传统方式，避免使用setChannelId
                    builder = new Notification.Builder(mContext);

                    // Low priority keeps the repeated progress updates from interrupting the user
                    // on older versions.
                    builder.setPriority(Notification.PRIORITY_LOW);
                }
                
                // Progress is on a 0 to 100 scale, matching the percentage that downloadM3U8Video
                // computes.
                builder.setContentTitle("正在下载: " + episodeName)
                       .setContentText("进度: " + progress + "%")
                       .setProgress(100, progress, false)
                       .setSmallIcon(android.R.drawable.stat_sys_download)
                       .setOngoing(true);
                
                // 生成唯一的通知ID，基于剧集和下载任务
                int notificationId = (mVodName + "_" + episodeName).hashCode();
                
                // 显示通知
                notificationManager.notify(notificationId, builder.build());
                
                // 如果下载完成，延迟取消通知
                if (progress >= 100) {
                    // A completed download keeps its final notification for two seconds before it
                    // is removed.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> notificationManager.cancel(notificationId), 2000); // 2秒后取消通知
                }
            }
        } catch (Exception e) {
            // 忽略通知错误
        }
    }
    

    
    /**
     * Static bridge; the record may be null, in which case downloadM3U8Video adds a new completed
     * record on success.
     */
    public static void runBuiltinM3U8Download(EpisodeDownloadDialog dialog, String episodeName, String m3u8Url, String downloadDir, String fileName, DownloadRecord record) {
        dialog.runBuiltinM3U8Download(episodeName, m3u8Url, downloadDir, fileName, record);
    }

    /**
     * 使用内置M3U8下载器进行下载
     */
    private void runBuiltinM3U8Download(String episodeName, String m3u8Url, String downloadDir, String fileName, DownloadRecord record) {
        // Runs on the built-in route's own thread; it is the only place that reports failure for
        // this route.
        try {
            // 设置下载弹窗关联
            DownloadManager.getInstance().setDownloadDialog(mVodName, episodeName, this);
            
            // 传递已存在的下载记录
            downloadM3U8Video(m3u8Url, downloadDir, fileName, episodeName, record);
            
        } catch (Exception e) {
            // Record failed, task ended, temp folder removed, notification cleared and message
            // shown, in that order.
            if (record != null) {
                record.setDownloadStatus(DownloadRecord.STATUS_FAILED);
                DownloadManager.getInstance().updateDownloadRecord(record);
            }
            // Ended even when the failure was a cancel, so the manager no longer tracks the
            // episode.
            DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
            // Same temp folder name that downloadM3U8Video creates, so a partial download leaves
            // no segments behind.
            cleanupTempFiles(new File(downloadDir + "/" + fileName + "_temp"));
            // 在已排队的进度通知之后取消进度通知
            String taskKey = mVodName + "_" + episodeName;
            // The key and its hashCode match the notification id built in showDownloadProgress, so
            // this removes that same notification.
            new Handler(Looper.getMainLooper()).post(() -> DownloadManager.cancelNotificationSafely((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE), taskKey.hashCode(), taskKey));
            
            // The exception message is shown as is, including the cancel message thrown by
            // downloadM3U8Video.
            new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText("下载失败: " + e.getMessage()));
        }
    }
    
    /**
     * 真正的M3U8下载实现
     */
    private void downloadM3U8Video(String m3u8Url, String downloadDir, String fileName, String episodeName, DownloadRecord existingRecord) throws Exception {
        // 解析M3U8文件获取ts片段URL
        List<String> tsUrls = parseM3U8File(m3u8Url);
        
        // An empty list can come from a playlist with only tags, or from the 10000-entry cut-off
        // never being reached with zero segments.
        if (tsUrls.isEmpty()) {
            throw new Exception("M3U8文件解析失败，未找到视频片段");
        }
        
        // 创建临时目录存储ts文件
        String tempDir = downloadDir + "/" + fileName + "_temp";
        // One temp folder per episode; an existing folder from an earlier attempt is reused and
        // its files overwritten by name.
        File tempDirFile = new File(tempDir);
        if (!tempDirFile.exists()) {
            tempDirFile.mkdirs();
        }
        
        // 下载所有ts片段
        List<File> tsFiles = new ArrayList<>();
        // Segments are fetched one at a time in playlist order, and that order is kept in tsFiles
        // for merging.
        for (int i = 0; i < tsUrls.size(); i++) {
            // 检查是否被取消
            if (isCancelled || DownloadManager.getInstance().isDownloadCancelled(mVodName, episodeName)) {
                // 清理临时文件
                cleanupTempFiles(tempDirFile);
                // Any cancel stops the whole episode; the thrown message reaches
                // runBuiltinM3U8Download's failure path.
                throw new Exception("下载已取消");
            }
            
            // Index i also fixes the temp file name, so segment order can be read from names.
            String tsUrl = tsUrls.get(i);
            // Example: segment index 7 is saved as segment_0007.ts; four digits keep names in
            // order up to 9999.
            String tsFileName = "segment_" + String.format("%04d", i) + ".ts";
            File tsFile = new File(tempDir, tsFileName);
            
            // 在每个片段开始前检查取消状态
            if ((i + 1) % 10 == 0 || i == 0) { // 每10个片段检查一次，或者第一个片段
                // Checked again at i == 0 and whenever i + 1 is a multiple of ten, i.e. before
                // segments 0, 9, 19 and so on.
                if (isCancelled || DownloadManager.getInstance().isDownloadCancelled(mVodName, episodeName)) {
                    cleanupTempFiles(tempDirFile);
                    throw new Exception("下载已取消");
                }
            }
            
            // A failed segment fails the download, as the merged file would have a gap; a segment
            // stopped by a cancel is left to the loop's cancel checks.
            if (downloadTsSegment(tsUrl, tsFile)) {
                // Only finished segments are kept in the merge list.
                tsFiles.add(tsFile);
                
                // 更新进度
                int progress = (i + 1) * 100 / tsUrls.size();
                // Posted because showDownloadProgress touches the notification service, and so its
                // cancel check runs on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> showDownloadProgress(episodeName, progress));
            } else if (!isCancelled) {
                throw new Exception("视频片段下载失败: " + tsUrl);
            }
        }
        
        // 检查下载结果
        if (tsFiles.isEmpty()) {
            // Guards against ending the loop with no saved segment, e.g. when the only segment was
            // stopped by a cancel.
            throw new Exception("下载失败");
        }
        
        // 验证文件有效性
        int validFiles = 0;
        // Counts segments that are present and non-empty; merging needs at least one.
        for (File file : tsFiles) {
            if (file.exists() && file.length() > 0) {
                validFiles++;
            }
        }
        
        if (validFiles == 0) {
            throw new Exception("没有有效的视频片段可供合并");
        }
        
        // 合并所有ts文件为MP4
        String outputPath = downloadDir + "/" + fileName + ".mp4";
        // Output is the plain byte concatenation of segments, written with an .mp4 name; nothing
        // is remuxed.
        boolean mergeSuccess = mergeTsFiles(tsFiles, outputPath);
        
        // Temp files are removed only after a successful merge; a failed merge throws and
        // runBuiltinM3U8Download removes them.
        if (mergeSuccess) {
            // 清理临时文件
            cleanupTempFiles(tempDirFile);
            
            // 更新现有下载记录状态为成功
            if (existingRecord != null) {
                // Size and path come from the merged file, replacing the placeholder path and the
                // 0 size.
                existingRecord.setDownloadStatus(DownloadRecord.STATUS_COMPLETED); // 成功
                existingRecord.setFileSize(new File(outputPath).length());
                existingRecord.setFilePath(outputPath);
                DownloadManager.getInstance().updateDownloadRecord(existingRecord);
            } else {
                // 如果没有现有记录，创建新记录
                DownloadRecord record = new DownloadRecord(
                    mVodName,
                    episodeName,
                    outputPath,
                    new File(outputPath).length(),
                    System.currentTimeMillis(),
                    mVodPic != null ? mVodPic : "",
                    mVodName,
                    DownloadRecord.STATUS_COMPLETED
                );
                
                // 如果有封面图，使用支持图片缓存的方法
                if (mVodPic != null && !mVodPic.isEmpty()) {
                    // With no existing record a new completed one is added, using the same cover
                    // rules as startSingleEpisodeDownload.
                    DownloadManager.getInstance().addDownloadRecordWithImageCache(record);
                } else {
                    DownloadManager.getInstance().addDownloadRecord(record);
                }
            }
            
            // 注销下载任务
            DownloadManager.getInstance().completeDownloadTask(mVodName, episodeName);
            
            // Success message; the progress notification at 100% clears itself after its delay.
            new Handler(Looper.getMainLooper()).post(() -> DialogToastHelper.showToastText(episodeName + " 下载完成"));
        } else {
            // Thrown so runBuiltinM3U8Download marks the record failed and removes the temp
            // folder.
            throw new Exception("视频片段合并失败");
        }
    }
    
    /**
     * 下载并解析M3U8文件
     */
    private List<String> parseM3U8File(String m3u8Url) throws Exception {
        // Returns segment addresses in playlist order, made absolute; for a master playlist it
        // returns the segments of its first listed variant.
        List<String> tsUrls = new ArrayList<>();
        
        HttpURLConnection connection = null;
        try {
            URL url = new URL(m3u8Url);
            connection = (HttpURLConnection) url.openConnection();
            // Sends a fixed User-Agent and Accept but none of the player headers held in
            // mDownloadHeaders.
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36");
            connection.setRequestProperty("Accept", "*/*");
            // Ten-second connect and read limits; a timeout throws and fails the whole episode.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            
            int responseCode = connection.getResponseCode();
            
            // Anything but 200, including redirect codes that were not followed, ends parsing with
            // an exception.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("M3U8下载失败，响应码: " + responseCode);
            }
            
            // 直接按行解析M3U8文件
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            // Computed once from the playlist address and used for every relative line.
            String baseUrl = getBaseUrl(m3u8Url);
            
            // Counts every read line, so only the very first line is checked for the header.
            int lineCount = 0;
            boolean isM3U8File = false;
            // Stays true once a variant tag is seen, so the next address line is treated as a
            // sub-playlist.
            boolean isVariant = false; // 主播放列表中下一行是子播放列表
            
            while ((line = reader.readLine()) != null) {
                lineCount++;
                line = line.trim();
                
                // 检查是否是有效的M3U8文件
                if (lineCount == 1) {
                    // A first line that is a comment but not the header lets parsing go on with
                    // isM3U8File still false.
                    if (line.startsWith("#EXTM3U")) {
                        isM3U8File = true;
                    } else if (!line.startsWith("#")) {
                        // 第一行既非M3U8头也非注释，停止解析
                        break;
                    }
                }
                
                // The tag line itself is then skipped by the comment check below.
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    isVariant = true;
                }
                // Blank lines and all tag lines are skipped; only address lines reach the URL
                // handling.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                
                String tsUrl;
                // Absolute addresses are used as they are.
                if (line.startsWith("http://") || line.startsWith("https://")) {
                    tsUrl = line;
                } else if (line.startsWith("/")) {
                    // 以站点根路径开头的地址
                    tsUrl = new URL(url, line).toString();
                } else {
                    // Relative line appended to the base folder: for a playlist path /a/b/i.m3u8,
                    // the line seg1.ts becomes the same host with path /a/b/seg1.ts.
                    tsUrl = baseUrl + "/" + line;
                }
                
                // 主播放列表：下载第一个子播放列表的片段
                if (isVariant) {
                    // Recursion returns the sub-playlist's segments directly; the outer connection
                    // is closed in finally after the inner call returns, and nested master
                    // playlists recurse again.
                    return parseM3U8File(tsUrl);
                }
                
                tsUrls.add(tsUrl);
                
                // 片段数量上限
                if (tsUrls.size() > 10000) {
                    // Stops once more than 10000 addresses are collected, so at most 10001 are
                    // returned.
                    break;
                }
            }
            reader.close();
            
            // 如果既不是M3U8文件也没有提取到URL，抛出异常
            if (!isM3U8File && tsUrls.isEmpty()) {
                // A response with no header and no addresses is rejected, while an address list
                // without the header is still accepted.
                throw new Exception("响应不是有效的M3U8文件");
            }
        } finally {
            // Runs on success, on any throw and after the recursive return alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        
        return tsUrls;
    }
    
    /**
     * Returns scheme, host, optional port and the path up to its last slash, with no trailing
     * slash. For a root-level path like /x.m3u8, the path is empty.
     */
    private String getBaseUrl(String url) {
        // In parseM3U8File the address has already parsed as a URL, so the fallback branch is not
        // reached from there.
        try {
            URL urlObj = new URL(url);
            String path = urlObj.getPath();
            // Example: path /a/b/i.m3u8 becomes /a/b, so the result ends in the host, any port,
            // then /a/b.
            int lastSlash = path.lastIndexOf('/');
            // An empty path has no slash and stays empty, leaving just scheme, host and port.
            if (lastSlash >= 0) {
                path = path.substring(0, lastSlash);
            }
            return urlObj.getProtocol() + "://" + urlObj.getHost() + 
                   (urlObj.getPort() != -1 ? ":" + urlObj.getPort() : "") + path;
        } catch (Exception e) {
            // The fallback cuts the raw string at its last slash.
            return url.substring(0, url.lastIndexOf('/'));
        }
    }
    
    /**
     * 下载ts片段
     */
    private boolean downloadTsSegment(String tsUrl, File outputFile) {
        // True only when the whole body was written after a 200 response; a cancel, a non-200 code
        // or any I/O error gives false.
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        
        try {
            // 检查是否已被取消
            if (isCancelled) {
                // Checks only the dialog's own flag; a cancel held only in DownloadManager is
                // caught by the loop in downloadM3U8Video instead.
                return false;
            }
            
            URL url = new URL(tsUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36");
            // Fifteen seconds for connect and for each read, longer than the playlist request's
            // ten.
            connection.setConnectTimeout(15000); // 连接超时15秒
            connection.setReadTimeout(15000);
            
            int responseCode = connection.getResponseCode();
            // A non-200 segment yields false, which downloadM3U8Video turns into a failed episode
            // unless a cancel is set.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return false;
            }
            
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(outputFile);
            
            // Streams in 8 KB chunks, so a segment is never held whole in memory.
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // 在读取过程中也检查取消状态
                if (isCancelled) {
                    // A cancel mid-segment leaves a partial file, which the cancel cleanup later
                    // deletes with the folder.
                    return false;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            
            // The output stream is closed in finally after this return value is decided.
            return true;
            
        } catch (Exception e) {
            return false;
        } finally {
            // Each close is attempted in order; an exception from one stops the closes after it.
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
                if (connection != null) connection.disconnect();
            } catch (Exception e) {
                // 忽略关闭异常
            }
        }
    }
    
    /**
     * 合并ts文件为MP4
     */
    private boolean mergeTsFiles(List<File> tsFiles, String outputPath) {
        // Writes every segment's bytes, in list order, into one file at outputPath, overwriting
        // any file already there.
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outputPath);
            
            // 按顺序合并ts文件
            for (int i = 0; i < tsFiles.size(); i++) {
                File tsFile = tsFiles.get(i);
                // Missing or empty segments are skipped rather than failing the merge.
                if (tsFile.exists() && tsFile.length() > 0) {
                    // Each input is closed by try-with-resources before the next segment opens.
                    try (FileInputStream inputStream = new FileInputStream(tsFile)) {
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                }
            }
            
            // Flushed and closed before the size check, so the length read below includes every
            // written byte.
            outputStream.flush();
            outputStream.close();
            // Nulling the stream keeps finally from closing it a second time.
            outputStream = null; // 标记为已关闭
            
            // 验证输出文件
            File outputFile = new File(outputPath);
            // Success needs a non-empty output file; an empty merge result counts as failure.
            return outputFile.exists() && outputFile.length() > 0;
            
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // 忽略关闭异常
            }
        }
    }
    

}
