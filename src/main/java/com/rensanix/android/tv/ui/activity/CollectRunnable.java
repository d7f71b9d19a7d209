package com.rensanix.android.tv.ui.activity;

import com.rensanix.android.tv.impl.Callback;

import java.util.List;

public final class CollectRunnable implements Runnable {
    public final int kind;
    public final List list;
    public final Callback callback;

    public CollectRunnable(Callback callback, List list, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 goes to CollectSearchCallback and every other value to CollectMoreCallback; callback
        // must be an instance of the matching class or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CollectSearchCallback.applyList((CollectSearchCallback) this.callback, this.list);
                return;
            default:
                CollectMoreCallback.applyList((CollectMoreCallback) this.callback, this.list);
                return;
        }
    }
}
