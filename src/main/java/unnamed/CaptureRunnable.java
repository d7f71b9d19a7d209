package unnamed;

import com.journeyapps.barcodescanner.CaptureManager;

public final class CaptureRunnable implements Runnable {
    public final int kind;
    public final CaptureManager manager;

    public CaptureRunnable(CaptureManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // CaptureManager's inactivity timer lambda finishes the manager's private activity;
                // only the manager builds it, so this does nothing.
                return;
            default:
                // CaptureManager's this::returnResultTimeout is protected and sets the result on
                // its private activity; only the manager builds it, so this does nothing.
                return;
        }
    }
}
