/*
 * Wraps one decoder enable or disable event as a ListenerSet event, so the same instance can be
 * dispatched to every registered AnalyticsListener. The event type picks the callback, and the
 * event time and decoder counters are passed through unchanged.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventRunner implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    public AnalyticsEventRunner(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
        this.eventType = type;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void invoke(Object o) {
        AnalyticsListener listener = (AnalyticsListener) o;
        // Types 0 to 2 map to audio enabled, audio disabled and video enabled. Any other value,
        // such as 3 or -1, falls through to video disabled after the switch.
        switch (eventType) {
            case 0: {
                listener.onAudioEnabled(this.eventTime, this.decoderCounters);
                return;
            }
            case 1: {
                listener.onAudioDisabled(this.eventTime, this.decoderCounters);
                return;
            }
            case 2: {
                listener.onVideoEnabled(this.eventTime, this.decoderCounters);
                return;
            }
        }
        listener.onVideoDisabled(this.eventTime, this.decoderCounters);
    }
}
