package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that invokes its callback, as the posted runnables of ViewKt and of PermissionX's
 * InvisibleFragment (classId 0) do.
 */
public final class FunctionRunnable
implements Runnable {
    public final Function0 callback;
    // Tells which library posted the runnable; every classId invokes the callback.
    public final int classId;

    public FunctionRunnable(Function0 function0, int n) {
        this.classId = n;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // The default branch and case 1 are identical.
            default: {
                this.callback.invoke();
                return;
            }
            case 1: {
                this.callback.invoke();
                return;
            }
            // Case 0 falls through to the invoke after the switch, so every path calls the
            // callback exactly once.
            case 0: 
        }
        this.callback.invoke();
    }
}
