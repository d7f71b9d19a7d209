/*
 * Stand-in for the Pyramid loader, which runs Python spiders on a Python runtime built for Android. That
 * runtime is not rebuilt here, so the loader can't be made: making it fails as it does where the runtime's
 * libraries are missing, and the code takes its own path for a missing loader (SpiderProvider keeps none,
 * and Python sites get a SpiderNull). It loads no spider.
 */
package com.undcover.freedom.pyramid;

import android.content.Context;

import com.github.catvod.crawler.Spider;

public class Loader {

    public Loader() {
        throw new UnsatisfiedLinkError("no Python runtime");
    }

    /** The spider of the script at the address. */
    public Spider spider(Context context, String url) {
        throw new UnsatisfiedLinkError("no Python runtime");
    }
}
