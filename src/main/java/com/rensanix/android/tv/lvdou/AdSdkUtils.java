package com.rensanix.android.tv.lvdou;

import android.app.Activity;

/**
 * The app's side of the ad SDKs (kwad, superad): a screen asks for an ad and hears through its Callback what
 * became of it. The SDKs are not part of this build, so no request is filled: each is answered NO_AD at once,
 * and the screen goes on without an ad.
 */
public class AdSdkUtils {

    /** No ad was shown. */
    public static final int NO_AD = 0;

    public interface Callback {

        void onEvent(int event);
    }

    /**
     * Answers within the call, on the caller's thread, before show returns.
     */
    public static void show(Activity activity, Callback callback) {
        callback.onEvent(NO_AD);
    }
}
