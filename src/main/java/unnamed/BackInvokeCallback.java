/*
 * Routes a system back-invoked event to a target whose type the index fixes: index 0 expects a
 * MaterialBackHandler, 1 a Kotlin Function0, and any other value a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int index;
    public final Object target;

    public BackInvokeCallback(Object target, int i) {
        index = i;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // A target that doesn't match its index fails here with a ClassCastException.
        switch (index) {
            case 0:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            case 1:
                ((Function0) target).invoke();
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
