package com.rensanix.android.tv.download;

// SHELL: generated placeholder, to be replaced by the real class
public class AriaDownloader {
    public static void downloadFile(com.rensanix.android.tv.download.AriaDownloader a0) {}
}
