/*
 * Captures an analytics event time, an int and two longs once, then hands those same values to
 * each AnalyticsListener the ListenerSet invokes it on. The kind field picks which callback
 * receives them.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public final int index;

    public final int kind;

    public final long position;

    public final long bufferedPosition;

    /**
     * Parameter order is index, position, bufferedPosition, then kind, and invoke passes the first
     * three on in that order.
     */
    public EventInvoker(AnalyticsListener.EventTime eventTime, int index, long position, long bufferedPosition, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
    }

    /**
     * The argument is cast to AnalyticsListener, so a set holding any other listener type throws
     * ClassCastException here.
     */
    @Override
    public final void invoke(Object analyticsListener) {
        // kind 0 reports an audio underrun, every other value a bandwidth estimate; both receive
        // the same four stored values.
        switch (kind) {
            case 0:
                ((AnalyticsListener) analyticsListener).onAudioUnderrun(eventTime, index, position, bufferedPosition);
                break;
            default:
                ((AnalyticsListener) analyticsListener).onBandwidthEstimate(eventTime, index, position, bufferedPosition);
        }
    }
}
