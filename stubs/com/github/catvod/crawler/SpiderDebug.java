/*
 * Stand-in for the CatVod SDK's spider log: writes what a spider answered to the Android log.
 */
package com.github.catvod.crawler;

import android.util.Log;

public class SpiderDebug {

    public static void log(String message) {
        if (message != null) Log.d("SpiderDebug", message);
    }
}
