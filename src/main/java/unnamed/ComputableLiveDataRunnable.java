package unnamed;

import androidx.lifecycle.ComputableLiveData;

/**
 * Runs one of the live data's two runnables; kind 0 selects the refresh and every other value the
 * invalidation.
 */
public final class ComputableLiveDataRunnable implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataRunnable(ComputableLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.liveData.refreshRunnable.run();
                return;
            }
            default: {
                this.liveData.invalidationRunnable.run();
                return;
            }
        }
    }
}
