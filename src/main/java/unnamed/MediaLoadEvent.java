package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

/**
 * Listener event that holds one load's time, info and media data until the listener set delivers
 * it.
 */
public final class MediaLoadEvent implements ListenerSet.Event {

    public final int eventType;

    public final AnalyticsListener.EventTime eventTime;

    public final LoadEventInfo loadInfo;

    public final MediaLoadData mediaData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaData, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
    }

    @Override
    public final void invoke(Object listener) {
        // eventType 0 calls t. Every other value, not only 1, calls Z. Both receive the same three
        // values and the listener cast to AnalyticsListener.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.t(
                    this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.Z(
                    this.eventTime, this.loadInfo, this.mediaData, (AnalyticsListener) listener);
                return;
        }
    }
}
