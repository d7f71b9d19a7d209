package com.superad.ad_lib;

// SHELL: generated placeholder, to be replaced by the real class
public class NewAdIdUtil {
    public static Object getInstance() { return null; }
}
