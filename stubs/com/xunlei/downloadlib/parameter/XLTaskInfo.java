/*
 * Stand-in for the Xunlei download library's task state. Status 0 is waiting, 1 running, 2 done and 3 failed.
 */
package com.xunlei.downloadlib.parameter;

public class XLTaskInfo {

    public static final int STATUS_FAILED = 3;

    public int mTaskStatus;
    private String errorMsg;

    public static XLTaskInfo failed(String errorMsg) {
        XLTaskInfo info = new XLTaskInfo();
        info.mTaskStatus = STATUS_FAILED;
        info.errorMsg = errorMsg;
        return info;
    }

    public int getTaskStatus() {
        return mTaskStatus;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
