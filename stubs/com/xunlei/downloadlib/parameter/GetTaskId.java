package com.xunlei.downloadlib.parameter;

// SHELL: generated placeholder, to be replaced by the real class
public class GetTaskId {
    public String getFileName() { return null; }
    public Object getRealUrl() { return null; }
    public Object getSaveFile() { return null; }
}
