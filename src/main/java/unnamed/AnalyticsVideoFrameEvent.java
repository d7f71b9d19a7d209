/*
 * Carries one video-frame analytics callback to each AnalyticsListener in a ListenerSet. A
 * constructor stores the event time, a frame count and a time. invoke then casts the listener and
 * calls the method that the stored kind selects.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsVideoFrameEvent implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int frameCount;
    public final long time;

    /**
     * The parameter order picks the kind: an int before a long gives kind 0, so swapping the two
     * arguments quietly selects the other callback.
     */
    public AnalyticsVideoFrameEvent(AnalyticsListener.EventTime eventTime, int frameCount, long time) {
        kind=0;
        this.eventTime = eventTime;
        this.frameCount = frameCount;
        this.time = time;
    }

    public AnalyticsVideoFrameEvent(AnalyticsListener.EventTime eventTime, long time, int frameCount) {
        kind=1;
        this.eventTime = eventTime;
        this.time = time;
        this.frameCount = frameCount;
    }

    @Override
    public final void invoke(Object object) {
        AnalyticsListener analyticsListener = (AnalyticsListener) object;
        // Kind 0 reports dropped frames (count, elapsed time); kind 1 the frame processing offset
        // (offset, frame count).
        switch (kind) {
            case 0:
                analyticsListener.onDroppedVideoFrames(eventTime, frameCount, time);
                return;
            default: {
                analyticsListener.onVideoFrameProcessingOffset(eventTime, time, frameCount);
                return;
            }
        }
    }
}
