/*
 * Wraps one boolean player change so a ListenerSet can deliver it: ListenerSet calls invoke once
 * per listener, and kind chooses which AnalyticsListener callback gets the stored event time and
 * flag.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final boolean flag;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * 0 is loading, 1 is playing and 2 is shuffle mode; any other value is treated as
     * skip-silence.
     */
    public final int kind;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onLoadingChanged(this.eventTime, this.flag);
                ((AnalyticsListener) obj).onIsLoadingChanged(this.eventTime, this.flag);
                break;
            case 1:
                ((AnalyticsListener) obj).onIsPlayingChanged(this.eventTime, this.flag);
                break;
            case 2:
                ((AnalyticsListener) obj).onShuffleModeChanged(this.eventTime, this.flag);
                break;
            // Any kind other than 0 to 2, negatives included, lands here.
            default:
                ((AnalyticsListener) obj).onSkipSilenceEnabledChanged(this.eventTime, this.flag);
                break;
        }
    }
}
