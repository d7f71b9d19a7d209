package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Event dispatched to every analytics listener, with the same event time and flag each time; kind
 * chooses the callback.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.F(this.eventTime, this.flag, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.M(this.eventTime, this.flag, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.t0(this.eventTime, this.flag, (AnalyticsListener) obj);
                break;
            // Any kind from 3 up sends the flag through this callback.
            default:
                DefaultAnalyticsCollector.U(this.eventTime, this.flag, (AnalyticsListener) obj);
                break;
        }
    }
}
