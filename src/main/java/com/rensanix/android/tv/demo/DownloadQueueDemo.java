package com.rensanix.android.tv.demo;

import com.rensanix.android.tv.manager.DownloadQueueManager;

import unnamed.DownloadStatusLogger;

/**
 * Exercises the download queue: runDemo queues three episodes of one demo video (two run at once, the
 * third waits); clearDemo drops the tasks still waiting. Both log the queue's counts.
 */
public class DownloadQueueDemo {
    private static final String TITLE = "演示视频";

    public static void runDemo() {
        DownloadQueueManager manager = DownloadQueueManager.getInstance();
        for (String episode : new String[]{"第01集", "第02集", "第03集"}) {
            // The same title goes in for each call. Only the episode name differs between the
            // three.
            manager.addToQueue(TITLE, episode, "", TITLE);
        }
        DownloadStatusLogger.logDownloadStatus();
    }

    public static void clearDemo() {
        DownloadQueueManager.getInstance().clearQueue();
        // Logged after clearing, so the counts show what is left.
        DownloadStatusLogger.logDownloadStatus();
    }
}
