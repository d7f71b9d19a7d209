/*
 * Serves two separate roles, chosen by the constructor. As a ListenerSet event it reports one
 * millisecond value to an AnalyticsListener. As a sample eviction function it drops bandwidth
 * samples older than a maximum age. The shared field eventTimeOrClock holds an EventTime in the
 * first role and a Clock in the second. Calling the method of the other role fails with
 * ClassCastException.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class TimedAnalyticsEvent implements ListenerSet.Event, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final int eventType;
    public final long elapsedMillis;
    public final Object eventTimeOrClock;

    /**
     * In this role, elapsedMillis is the maximum age a sample may reach before shouldEvictSample
     * drops it.
     */
    public TimedAnalyticsEvent(long elapsedMillis, Clock clock) {
        this.eventType = 4;
        this.elapsedMillis = elapsedMillis;
        this.eventTimeOrClock = clock;
    }

    /**
     * Types 0 to 2 pick a specific callback in invoke, and any other type uses the default branch.
     */
    public TimedAnalyticsEvent(AnalyticsListener.EventTime eventTime, long elapsedMillis, int type) {
        this.eventType = type;
        this.eventTimeOrClock = eventTime;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public void invoke(Object o) {
        AnalyticsListener listener = (AnalyticsListener) o;
        // The default case is for values outside 0 to 2 and reports the max seek-to-previous
        // position. Type 2 falls through to the seek forward increment below.
        switch (this.eventType) {
            default: {
                listener.onMaxSeekToPreviousPositionChanged((AnalyticsListener.EventTime)this.eventTimeOrClock, this.elapsedMillis);
                return;
            }
            case 0: {
                listener.onAudioPositionAdvancing((AnalyticsListener.EventTime)this.eventTimeOrClock, this.elapsedMillis);
                return;
            }
            case 1: {
                listener.onSeekBackIncrementChanged((AnalyticsListener.EventTime)this.eventTimeOrClock, this.elapsedMillis);
                return;
            }
            case 2: 
        }
        listener.onSeekForwardIncrementChanged((AnalyticsListener.EventTime)this.eventTimeOrClock, this.elapsedMillis);
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // Only the oldest sample at the head is tested. For example, a sample added at 1000 ms
        // with a 500 ms limit is evicted at clock 1600, since 1500 < 1600, but kept at exactly
        // 1500. An empty deque never evicts.
        return !deque.isEmpty() && ((SlidingWeightedAverageBandwidthStatistic.Sample)deque.peek()).timeAddedMs + this.elapsedMillis
            < ((Clock)this.eventTimeOrClock).elapsedRealtime();
    }
}
