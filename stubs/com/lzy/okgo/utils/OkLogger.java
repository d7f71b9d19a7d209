/*
 * Stand-in for OkGo's logger: verbose lines to the Android log.
 */
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
