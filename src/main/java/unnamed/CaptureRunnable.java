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
                CaptureManager.c(this.manager);
                return;
            default:
                this.manager.returnResultTimeout();
                return;
        }
    }
}
