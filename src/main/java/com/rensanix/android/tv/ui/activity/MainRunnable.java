package com.rensanix.android.tv.ui.activity;

public final class MainRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 targets MainActivity$1 and any other value MainActivity$4; target must be of that
        // class or the cast fails.
        switch (this.kind) {
            case 0:
                MainActivity$1.applyUpdate((MainActivity$1) this.target);
                return;
            default:
                MainActivity$4.applyUpdate((MainActivity$4) this.target);
                return;
        }
    }
}
