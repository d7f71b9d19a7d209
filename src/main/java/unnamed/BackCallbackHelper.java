/*
 * Casts an object to a back-invoked callback and registers such a callback on a dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        // Throws ClassCastException when obj is not an OnBackInvokedCallback. A null obj is
        // returned as null.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // The overlay priority (1000000) places this callback ahead of default-priority ones.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
