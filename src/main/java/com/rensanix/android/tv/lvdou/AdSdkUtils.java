package com.rensanix.android.tv.lvdou;

// SHELL: generated placeholder, to be replaced by the real class
public class AdSdkUtils {
    public static class Callback {
    }

}
