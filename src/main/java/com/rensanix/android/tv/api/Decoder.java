package com.rensanix.android.tv.api;

// SHELL: generated placeholder, to be replaced by the real class
public class Decoder {
    public static String getJson(String a0) { return null; }
}
