package com.rensanix.android.tv.lvdou.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class NoticeAdapter {
    public static void onItemClick(com.rensanix.android.tv.lvdou.adapter.NoticeAdapter a0, com.rensanix.android.tv.lvdou.bean.Notice a1, android.view.View a2) {}
}
