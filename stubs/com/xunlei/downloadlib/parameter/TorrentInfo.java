/*
 * Stand-in for the Xunlei download library's torrent contents: the playable files it holds.
 */
package com.xunlei.downloadlib.parameter;

import java.util.ArrayList;
import java.util.List;

public class TorrentInfo {

    private final List<TorrentFileInfo> medias = new ArrayList<>();

    public List<TorrentFileInfo> getMedias() {
        return medias;
    }
}
