/*
 * Carries an event time and an exception into a ListenerSet. On delivery, it calls one of four
 * AnalyticsListener error callbacks, chosen by the type fixed at construction.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * One event class for four error callbacks. Type 0–2 selects a specific listener callback, and any
 * higher value goes to the last one.
 */
public final class AnalyticsErrorEvent implements ListenerSet.Event {

    /**
     * Set once in the constructor; negative values also fall to the default branch and reach
     * onDrmSessionManagerError.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsErrorEvent(AnalyticsListener.EventTime eventTime, Exception exception, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast throws ClassCastException if the ListenerSet holds anything other than an
        // AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (type) {
            case 0:
                listener.onAudioSinkError(this.eventTime, this.exception);
                return;
            case 1:
                listener.onAudioCodecError(this.eventTime, this.exception);
                return;
            case 2:
                listener.onVideoCodecError(this.eventTime, this.exception);
                return;
            default:
                listener.onDrmSessionManagerError(this.eventTime, this.exception);
                return;
        }
    }
}
