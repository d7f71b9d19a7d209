package com.rensanix.android.tv.cast;

// SHELL: generated placeholder, to be replaced by the real class
public class ScanTask {
    public static void d(com.rensanix.android.tv.cast.ScanTask a0, java.util.concurrent.CountDownLatch a1, String a2) {}
    public static void handleList(com.rensanix.android.tv.cast.ScanTask a0, java.util.List a1) {}
    public static void handleText(com.rensanix.android.tv.cast.ScanTask a0, String a1) {}
    public static void runScan(com.rensanix.android.tv.cast.ScanTask a0) {}
}
