package com.android.cast.dlna.core;

// SHELL: generated placeholder, to be replaced by the real class
public class Logger {
    public static class Printer {
    }

}
