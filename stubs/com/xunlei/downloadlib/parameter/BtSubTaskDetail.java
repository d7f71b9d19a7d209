/*
 * Stand-in for the Xunlei download library's state of one file of a torrent task.
 */
package com.xunlei.downloadlib.parameter;

public class BtSubTaskDetail {

    public final XLTaskInfo mTaskInfo;

    public BtSubTaskDetail(XLTaskInfo taskInfo) {
        this.mTaskInfo = taskInfo;
    }
}
