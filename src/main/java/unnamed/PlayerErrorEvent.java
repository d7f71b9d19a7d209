package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Carries one playback error to each analytics listener; kind picks which listener callback
 * receives it.
 */
public final class PlayerErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final PlaybackException error;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Arguments come in another order than the fields: kind is passed last.
     */
    public PlayerErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Every listener in the set must be an AnalyticsListener; any other type throws
        // ClassCastException here.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Only 0 reports the error itself; any other kind reports an error change.
        switch (this.kind) {
            case 0:
                analyticsListener.onPlayerError(this.eventTime, this.error);
                return;
            default:
                analyticsListener.onPlayerErrorChanged(this.eventTime, this.error);
                return;
        }
    }
}
