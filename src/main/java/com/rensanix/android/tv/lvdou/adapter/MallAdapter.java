package com.rensanix.android.tv.lvdou.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class MallAdapter {
    public static class OnClickListener {
    }

}
