/*
 * Stand-in for android-cast-dlna's logger: where its messages go, by a printer.
 */
package com.android.cast.dlna.core;

import android.util.Log;

public class Logger {

    public interface Printer {
        void print(int priority, String tag, CharSequence message, Throwable throwable);
    }

    /** Prints to logcat, with the stack trace of the throwable when there is one. */
    public static final Printer LOGCAT = (priority, tag, message, throwable) ->
            Log.println(priority, tag, throwable == null ? String.valueOf(message) : message + "\n" + Log.getStackTraceString(throwable));
}
