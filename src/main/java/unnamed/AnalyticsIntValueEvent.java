/*
 * Wraps an event time, an int value and a kind code as a ListenerSet event, so one class can carry
 * several int-valued analytics callbacks. Invoke casts the listener and lets kind choose which
 * callback receives the stored time and value.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsIntValueEvent implements ListenerSet.Event {
  public final int kind;
  public final AnalyticsListener.EventTime eventTime;
  public final int value;

  /**
   * Kind comes last in the parameter list, after the value.
   */
  public AnalyticsIntValueEvent(AnalyticsListener.EventTime eventTime, int value, int kind) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener listener = (AnalyticsListener) obj;
    switch (kind) {
      case 0:
        listener.onDroppedSeeksWhileScrubbing(eventTime, value);
        return;
      case 1:
        listener.onTimelineChanged(eventTime, value);
        return;
      case 2:
        listener.onPlaybackStateChanged(eventTime, value);
        return;
      case 3:
        listener.onPlaybackSuppressionReasonChanged(eventTime, value);
        return;
      case 4:
        listener.onRepeatModeChanged(eventTime, value);
        return;
      case 5:
        listener.onAudioSessionIdChanged(eventTime, value);
        return;
      // Any kind outside 0 to 5 lands here and calls both onDrmSessionAcquired overloads: first
      // without the value, then with it.
      default:
        listener.onDrmSessionAcquired(eventTime);
        listener.onDrmSessionAcquired(eventTime, value);
        return;
    }
  }
}
