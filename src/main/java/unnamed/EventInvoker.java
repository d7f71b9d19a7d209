package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventInvoker implements ListenerSet.Event {
    /**
     * Captured at construction, so each listener invocation reports the same snapshot.
     */
    public final AnalyticsListener.EventTime eventTime;

    public final int index;

    public final int kind;

    public final long position;

    public final long bufferedPosition;

    public EventInvoker(AnalyticsListener.EventTime eventTime, int index, long position, long bufferedPosition, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
    }

    @Override
    public final void invoke(Object analyticsListener) {
        // kind 0 routes to c, every other value to g0; both receive the same four stored values
        // plus the listener.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.c(eventTime, index, position, bufferedPosition, (AnalyticsListener) analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.g0(eventTime, index, position, bufferedPosition, (AnalyticsListener) analyticsListener);
        }
    }
}
