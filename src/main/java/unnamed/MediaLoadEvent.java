package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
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
        // eventType 0 reports a completed load. Every other value, not only 1, reports a canceled
        // one. Both receive the same three values, on the listener cast to AnalyticsListener.
        switch (eventType) {
            case 0:
                ((AnalyticsListener) listener).onLoadCompleted(
                    this.eventTime, this.loadInfo, this.mediaData);
                return;
            default:
                ((AnalyticsListener) listener).onLoadCanceled(
                    this.eventTime, this.loadInfo, this.mediaData);
                return;
        }
    }
}
