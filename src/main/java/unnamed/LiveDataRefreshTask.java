package unnamed;

import androidx.room.RoomTrackingLiveData;

/**
 * Runs one of two RoomTrackingLiveData steps; index 0 runs its refresh runnable, any other value its
 * invalidation runnable.
 */
public final class LiveDataRefreshTask implements Runnable {
    public final int index;
    public final RoomTrackingLiveData data;

    public LiveDataRefreshTask(RoomTrackingLiveData data, int index) {
        this.index = index;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                this.data.getRefreshRunnable().run();
                return;
            default:
                this.data.getInvalidationRunnable().run();
                return;
        }
    }
}
