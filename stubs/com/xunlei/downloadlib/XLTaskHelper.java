package com.xunlei.downloadlib;

// SHELL: generated placeholder, to be replaced by the real class
public class XLTaskHelper {
    public void addThunderTask(String a0, java.io.File a1) {}
    public Object addTorrentTask(java.io.File a0, java.io.File a1, int a2) { return null; }
    public void deleteTask(com.xunlei.downloadlib.parameter.GetTaskId a0) {}
    public static com.xunlei.downloadlib.XLTaskHelper get() { return null; }
    public Object getBtSubTaskInfo(com.xunlei.downloadlib.parameter.GetTaskId a0, int a1) { return null; }
    public void getLocalUrl(Object a0) {}
    public void getLocalUrl(java.io.File a0) {}
    public Object getTaskInfo(com.xunlei.downloadlib.parameter.GetTaskId a0) { return null; }
    public Object getTorrentInfo(Object a0) { return null; }
    public void parse(String a0, java.io.File a1) {}
    public void release() {}
    public void stopTask(com.xunlei.downloadlib.parameter.GetTaskId a0) {}
}
