package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * A listener event that carries its arguments; kind records which constructor built it.
 */
public final class AnalyticsEventInvoker3 implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long time;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, int index, long time) {
        kind=0;
        this.eventTime = eventTime;
        this.index = index;
        this.time = time;
    }

    /**
     * The parameter order is swapped relative to the other constructor; overload resolution, not a
     * flag argument, picks kind 1.
     */
    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, long time, int index) {
        kind=1;
        this.eventTime = eventTime;
        this.time = time;
        this.index = index;
    }

    @Override
    public final void invoke(Object object) {
        int i = kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) object;
        // Both branches pass index and time in the same order; only the collector method differs.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.u(eventTime, index, time, analyticsListener);
                return;
            default: {
                AnalyticsListener.EventTime eventTime = this.eventTime;
                long j = time;
                DefaultAnalyticsCollector.Q(eventTime, index, j, analyticsListener);
                return;
            }
        }
    }
}
