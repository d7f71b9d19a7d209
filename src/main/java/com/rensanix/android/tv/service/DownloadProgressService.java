/*
 * Simulates download progress without real transfers. From onCreate, a main-thread loop runs once
 * a second: it asks DownloadManager for records in the downloading status, raises each one by a
 * random 1 to 5 points and saves it back through addDownloadRecord. A record that reaches 100 is
 * marked completed. onDestroy removes the loop, and binding returns null.
 */
package com.rensanix.android.tv.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.rensanix.android.tv.manager.DownloadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.DownloadRecord;

/**
 * 模拟下载进度的服务
 */
public class DownloadProgressService extends Service {
    private static final String TAG = "DownloadProgressService";

    private Handler mHandler;
    private DownloadManager mDownloadManager;
    private Runnable mProgressUpdateRunnable;
    private Random mRandom;
    private Map<String, Long> mLastProgressMap;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Because the handler posts to the main looper, every tick runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mDownloadManager = DownloadManager.getInstance();
        mRandom = new Random();
        mLastProgressMap = new HashMap<>();
        startProgressUpdates();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, and onCreate then
        // starts the loop again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removing the callback, the runnable would keep re-posting itself after the
        // service is destroyed.
        stopProgressUpdates();
    }

    private void startProgressUpdates() {
        mProgressUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                updateDownloadProgress();
                // 每秒执行一次
                mHandler.postDelayed(this, 1000);
            }
        };
        // The first tick runs at once, and each run then schedules the next one a second later.
        mHandler.post(mProgressUpdateRunnable);
    }

    private void stopProgressUpdates() {
        if (mProgressUpdateRunnable != null) {
            mHandler.removeCallbacks(mProgressUpdateRunnable);
        }
    }

    private void updateDownloadProgress() {
        // 获取所有下载中的记录
        List<DownloadRecord> downloadingRecords = mDownloadManager.getDownloadRecordsByStatus(DownloadRecord.STATUS_DOWNLOADING);

        for (DownloadRecord record : downloadingRecords) {
            updateRecordProgress(record);
        }
    }

    private void updateRecordProgress(DownloadRecord record) {
        int currentProgress = record.getProgress();

        // 如果进度已经是100%，转为完成状态
        if (currentProgress >= 100) {
            // A record already at 100 that is still returned as downloading is completed and saved
            // without another increment.
            record.setDownloadStatus(DownloadRecord.STATUS_COMPLETED);
            record.setProgress(100);
            mDownloadManager.addDownloadRecord(record);
            return;
        }

        // 计算新进度 - 更平稳的进度增加
        int increment = 1 + mRandom.nextInt(5); // 随机增加1-5%
        // For example, progress 97 plus an increment of 5 gives 102, which is capped to 100 and
        // then marked completed below.
        int newProgress = Math.min(currentProgress + increment, 100);

        // 更新进度
        record.setProgress(newProgress);

        // 如果进度达到100%，设置为完成状态
        if (newProgress >= 100) {
            record.setDownloadStatus(DownloadRecord.STATUS_COMPLETED);
        }

        // 保存更新
        mDownloadManager.addDownloadRecord(record);
    }
}
