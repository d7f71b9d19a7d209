package com.rensanix.android.tv.ui.activity;

public final class MainRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 targets MainUpdateListener and any other value AutoLoginTask; target must be of that
        // class or the cast fails.
        switch (this.kind) {
            case 0:
                MainUpdateListener.applyUpdate((MainUpdateListener) this.target);
                return;
            default:
                AutoLoginTask.promptSignInIfRefused((AutoLoginTask) this.target);
                return;
        }
    }
}
