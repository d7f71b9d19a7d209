package unnamed;

import androidx.core.view.ViewKt;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that hands its callback to a helper chosen by classId; only 0 goes to
 * InvisibleFragment.
 */
public final class CallbackRunnable2
implements Runnable {
    public final Function0 callback;
    // Selects which helper run() hands the callback to.
    public final int classId;

    public CallbackRunnable2(Function0 function0, int n) {
        this.classId = n;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // The default branch and case 1 are identical.
            default: {
                ViewKt.a(this.callback);
                return;
            }
            case 1: {
                ViewKt.a(this.callback);
                return;
            }
            case 0: 
        }
        InvisibleFragment.d(this.callback);
    }
}
