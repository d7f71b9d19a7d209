/*
 * Wraps one media-load report as a ListenerSet event so it can be queued and handed to each
 * analytics listener later; kind picks which callback gets the stored event time and load data.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsLoadEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData loadData;

    public AnalyticsLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData loadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadData = loadData;
    }
    
    @Override
    public final void invoke(final Object o) {
        // Kind 0 reports an upstream discard; every other value, not just 1, reports a downstream
        // format change, so no kind is rejected.
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener)o).onUpstreamDiscarded(this.eventTime, this.loadData);
                return;
            }
            default: {
                ((AnalyticsListener)o).onDownstreamFormatChanged(this.eventTime, this.loadData);
                return;
            }
        }
    }
}
