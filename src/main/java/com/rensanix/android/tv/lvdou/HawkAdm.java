package com.rensanix.android.tv.lvdou;

// SHELL: generated placeholder, to be replaced by the real class
public class HawkAdm {
    public static Object runValueTask(com.rensanix.android.tv.lvdou.HawkAdm a0, int a1) { return null; }
}
