package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

public final class CollectRunnable implements Runnable {
    public final int kind;
    public final List list;
    public final Callback callback;

    public CollectRunnable(Callback callback, List list, int i) {
        this.kind = i;
        this.callback = callback;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 goes to CollectActivity$2 and every other value to CollectActivity$3; callback
        // must be an instance of the matching class or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CollectActivity$2.applyList((CollectActivity$2) this.callback, this.list);
                return;
            default:
                CollectActivity$3.applyList((CollectActivity$3) this.callback, this.list);
                return;
        }
    }
}
