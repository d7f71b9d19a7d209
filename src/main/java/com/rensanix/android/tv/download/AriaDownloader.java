package com.rensanix.android.tv.download;

import android.content.Context;

/**
 * One M3U8 download through the Aria library, which is looked up by reflection: when Aria is not in
 * the app, downloadFile does nothing.
 */
public class AriaDownloader {
    private final Context context;
    private final String url;
    private final String filePath;

    public AriaDownloader(Context context, String url, String filePath) {
        this.context = context;
        this.url = url;
        this.filePath = filePath;
    }

    public static void downloadFile(AriaDownloader downloader) {
        try {
            Class<?> ariaClass = Class.forName("com.arialyy.aria.core.Aria");
            // The context is passed as a plain Object. Each later step is looked up on the class
            // the previous call returned.
            Object download = ariaClass.getMethod("download", Object.class).invoke(null, downloader.context);
            Object builder = download.getClass().getMethod("load", String.class).invoke(download, downloader.url);
            builder = builder.getClass().getMethod("setFilePath", String.class).invoke(builder, downloader.filePath);
            builder = builder.getClass().getMethod("asM3U8").invoke(builder);
            builder = builder.getClass().getMethod("asVod").invoke(builder);
            // create is the last call. If any earlier lookup fails, nothing is created, and a
            // failure inside create is swallowed as well.
            builder.getClass().getMethod("create").invoke(builder);
        } catch (Exception e) {
            // Aria is not there, or its builder differs
        }
    }
}
