package com.rensanix.android.tv.lvdou.bean;

import android.text.TextUtils;

/**
 * The app info that Utils.init reads: the base address of the app's API.
 */
public class AppInfo {

    private static AppInfo instance = new AppInfo();

    private String app_api;

    public static AppInfo getInstance() {
        return instance;
    }

    public static void setInstance(AppInfo appInfo) {
        instance = appInfo == null ? new AppInfo() : appInfo;
    }

    public String getApp_api() {
        return TextUtils.isEmpty(app_api) ? "" : app_api;
    }
}
