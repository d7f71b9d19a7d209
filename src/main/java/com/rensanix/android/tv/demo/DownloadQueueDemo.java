package com.rensanix.android.tv.demo;

// SHELL: generated placeholder, to be replaced by the real class
public class DownloadQueueDemo {
    public static void clearDemo() {}
    public static void runDemo() {}
}
