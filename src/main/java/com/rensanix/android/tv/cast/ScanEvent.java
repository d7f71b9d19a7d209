package com.rensanix.android.tv.cast;

// SHELL: generated placeholder, to be replaced by the real class
public class ScanEvent {
    public static void post(String a0) {}
}
