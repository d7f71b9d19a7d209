/*
 * Bundles one input format change so a ListenerSet can deliver it to an AnalyticsListener. The
 * constructor stores the event time, the new format, the decoder reuse evaluation and a type code,
 * and invoke casts the listener and calls its audio or video format callback with those three
 * values.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsInputFormatEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventType;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    /**
     * The parameter order differs from the field order, with eventType last; the values are stored
     * as given and passed unchanged to whichever callback invoke picks.
     */
    public AnalyticsInputFormatEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Type 0 reports an audio input format change; every other value a video one.
        switch (eventType) {
            case 0:
                analyticsListener.onAudioInputFormatChanged(this.eventTime, this.format, this.evaluation);
                return;
            default:
                analyticsListener.onVideoInputFormatChanged(this.eventTime, this.format, this.evaluation);
                return;
        }
    }
}
