package com.xunlei.downloadlib.parameter;

// SHELL: generated placeholder, to be replaced by the real class
public class TorrentFileInfo {
    public String getFileName() { return null; }
    public String getPlayUrl() { return null; }
    public String getSize() { return null; }
}
