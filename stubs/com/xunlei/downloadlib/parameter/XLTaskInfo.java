package com.xunlei.downloadlib.parameter;

// SHELL: generated placeholder, to be replaced by the real class
public class XLTaskInfo {
    public int mTaskStatus;
    public Object getErrorMsg() { return null; }
}
