package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * A listener event that carries its arguments; kind records which constructor built it.
 */
public final class AnalyticsVideoFrameEvent implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long time;

    public AnalyticsVideoFrameEvent(AnalyticsListener.EventTime eventTime, int index, long time) {
        kind=0;
        this.eventTime = eventTime;
        this.index = index;
        this.time = time;
    }

    /**
     * The parameter order is swapped relative to the other constructor; overload resolution, not a
     * flag argument, picks kind 1.
     */
    public AnalyticsVideoFrameEvent(AnalyticsListener.EventTime eventTime, long time, int index) {
        kind=1;
        this.eventTime = eventTime;
        this.time = time;
        this.index = index;
    }

    @Override
    public final void invoke(Object object) {
        AnalyticsListener analyticsListener = (AnalyticsListener) object;
        // Kind 0 reports dropped frames (count, elapsed time); kind 1 the frame processing offset
        // (offset, frame count).
        switch (kind) {
            case 0:
                analyticsListener.onDroppedVideoFrames(eventTime, index, time);
                return;
            default: {
                analyticsListener.onVideoFrameProcessingOffset(eventTime, time, index);
                return;
            }
        }
    }
}
