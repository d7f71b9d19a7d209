/*
 * Stand-in for the Xunlei download library's task record: where a task saves, under which name, and the link it
 * downloads.
 */
package com.xunlei.downloadlib.parameter;

import java.io.File;

public class GetTaskId {

    private final File saveFile;
    private final String fileName;
    private final String realUrl;

    public GetTaskId(File saveFile, String fileName, String realUrl) {
        this.saveFile = saveFile;
        this.fileName = fileName;
        this.realUrl = realUrl;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRealUrl() {
        return realUrl;
    }
}
