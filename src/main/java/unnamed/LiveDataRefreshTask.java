package unnamed;

import androidx.room.RoomTrackingLiveData;

/**
 * Runs one of two RoomTrackingLiveData steps; index 0 runs its refresh runnable, any other value its
 * invalidation runnable.
 */
public final /* synthetic */ class LiveDataRefreshTask implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ RoomTrackingLiveData data;

    public /* synthetic */ LiveDataRefreshTask(RoomTrackingLiveData data, int i) {
        index = i;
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
