/*
 * Stand-in for the Xunlei download library's file of a torrent: its name, its size as shown, and where a player
 * reads it.
 */
package com.xunlei.downloadlib.parameter;

public class TorrentFileInfo {

    private final String fileName;
    private final String size;
    private final String playUrl;

    public TorrentFileInfo(String fileName, String size, String playUrl) {
        this.fileName = fileName;
        this.size = size;
        this.playUrl = playUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSize() {
        return size;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
