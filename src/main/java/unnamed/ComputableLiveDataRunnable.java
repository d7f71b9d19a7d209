package unnamed;

import androidx.lifecycle.ComputableLiveData;

/**
 * Posts one of two actions on the live data; kind 0 selects the first and every other value the
 * second.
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
                ComputableLiveData.a(this.liveData);
                return;
            }
            default: {
                ComputableLiveData.b(this.liveData);
                return;
            }
        }
    }
}
