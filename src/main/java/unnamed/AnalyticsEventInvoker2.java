package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
  public final int kind;
  public final AnalyticsListener.EventTime eventTime;
  public final int value;

  public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int value, int kind) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.value = value;
  }

  @Override
  public final void invoke(Object obj) {
    AnalyticsListener listener = (AnalyticsListener) obj;
    switch (kind) {
      case 0:
        DefaultAnalyticsCollector.E(eventTime, value, listener);
        return;
      case 1:
        DefaultAnalyticsCollector.J(eventTime, value, listener);
        return;
      case 2:
        DefaultAnalyticsCollector.h0(eventTime, value, listener);
        return;
      case 3:
        DefaultAnalyticsCollector.s(eventTime, value, listener);
        return;
      case 4:
        DefaultAnalyticsCollector.e(eventTime, value, listener);
        return;
      case 5:
        DefaultAnalyticsCollector.T(eventTime, value, listener);
        return;
      default:
        DefaultAnalyticsCollector.r0(eventTime, value, listener);
        return;
    }
  }
}
