/*
 * Stand-in for the CatVod spider SDK's Init (com.github.catvod, not served by any registry): holds the
 * application context that the other stand-ins of this SDK read.
 */
package com.github.catvod;

import android.content.Context;

public class Init {

    private static Context context;

    public static void set(Context context) {
        Init.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context context() {
        return context;
    }
}
