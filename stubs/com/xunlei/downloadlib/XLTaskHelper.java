/*
 * Stand-in for the Xunlei download library's task helper (the P2P/torrent engine). The engine itself, a native
 * library, is not rebuilt: tasks are kept as records only, every task fails at once with NO_ENGINE as its error,
 * and a torrent lists no files.
 */
package com.xunlei.downloadlib;

import android.net.Uri;

import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.GetTaskId;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;

public class XLTaskHelper {

    public static final String NO_ENGINE = "No torrent engine is present";

    private static final XLTaskHelper INSTANCE = new XLTaskHelper();

    public static XLTaskHelper get() {
        return INSTANCE;
    }

    /** A task for a link (thunder, ed2k, ftp, http), saved under saveDir by the link's last path segment. */
    public GetTaskId addThunderTask(String url, File saveDir) {
        String name = Uri.parse(url).getLastPathSegment();
        return new GetTaskId(new File(saveDir, name == null ? "" : name), name, url);
    }

    /** A task for the file at index of a local torrent, saved under saveDir. */
    public GetTaskId addTorrentTask(File torrent, File saveDir, int index) {
        return new GetTaskId(new File(saveDir, torrent.getName()), torrent.getName(), Uri.fromFile(torrent).toString());
    }

    /** Reads what a link names; for a magnet link the task fetches its torrent file. */
    public GetTaskId parse(String url, File saveDir) {
        return addThunderTask(url, saveDir);
    }

    public XLTaskInfo getTaskInfo(GetTaskId taskId) {
        return XLTaskInfo.failed(NO_ENGINE);
    }

    public BtSubTaskDetail getBtSubTaskInfo(GetTaskId taskId, int index) {
        return new BtSubTaskDetail(getTaskInfo(taskId));
    }

    public TorrentInfo getTorrentInfo(File torrent) {
        return new TorrentInfo();
    }

    /** The address a player reads a task's file from. */
    public String getLocalUrl(File file) {
        return file.getAbsolutePath();
    }

    public void stopTask(GetTaskId taskId) {
    }

    public void deleteTask(GetTaskId taskId) {
        stopTask(taskId);
    }

    public void release() {
    }
}
