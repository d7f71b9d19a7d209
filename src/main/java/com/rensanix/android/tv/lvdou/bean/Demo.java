package com.rensanix.android.tv.lvdou.bean;

import android.text.TextUtils;

/**
 * The app info that Utils.init reads: the base address of the app's API.
 */
public class Demo {

    private static Demo instance = new Demo();

    private String app_api;

    public static Demo getInstance() {
        return instance;
    }

    public static void setInstance(Demo demo) {
        // Null falls back to an empty instance, so getInstance never returns null.
        instance = demo == null ? new Demo() : demo;
    }

    public String getApp_api() {
        // Never null: unset reads as an empty string.
        return TextUtils.isEmpty(app_api) ? "" : app_api;
    }
}
