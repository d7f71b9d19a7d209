package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Listener event that forwards the stored event time to one of the DefaultAnalyticsCollector
 * static callbacks, chosen by kind. Any kind above 3 uses W.
 */
public final class AnalyticsEvent implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime time;

   public AnalyticsEvent(AnalyticsListener.EventTime time, int kind) {
      this.kind = kind;
      this.time = time;
   }

   @Override
   public final void invoke(Object listener) {
      // The listener is cast to AnalyticsListener in every case.
      switch (this.kind) {
         case 0:
            DefaultAnalyticsCollector.b0(this.time, (AnalyticsListener)listener);
            break;
         case 1:
            DefaultAnalyticsCollector.n(this.time, (AnalyticsListener)listener);
            break;
         case 2:
            DefaultAnalyticsCollector.f0(this.time, (AnalyticsListener)listener);
            break;
         case 3:
            DefaultAnalyticsCollector.s0(this.time, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.W(this.time, (AnalyticsListener)listener);
      }
   }
}
