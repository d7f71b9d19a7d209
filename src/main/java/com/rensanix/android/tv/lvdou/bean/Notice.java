package com.rensanix.android.tv.lvdou.bean;

// SHELL: generated placeholder, to be replaced by the real class
public class Notice {
}
