package unnamed;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunnable implements Runnable {
    public final MultiInstanceInvalidationClient client;
    public final int mode;

    public InvalidationRunnable(MultiInstanceInvalidationClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final void run() {
        // Mode 0 runs the client's set-up runnable and every other mode its remove-observer
        // runnable. Both act on the same client.
        switch (this.mode) {
            case 0:
                this.client.getSetUpRunnable().run();
                return;
            default:
                this.client.getRemoveObserverRunnable().run();
                return;
        }
    }
}
