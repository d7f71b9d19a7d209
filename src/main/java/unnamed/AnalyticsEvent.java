package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Listener event that forwards the stored event time to one of the AnalyticsListener callbacks,
 * chosen by kind. Any kind above 3 reports the player release.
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
            ((AnalyticsListener)listener).onSeekStarted(this.time);
            break;
         case 1:
            ((AnalyticsListener)listener).onDrmKeysRestored(this.time);
            break;
         case 2:
            ((AnalyticsListener)listener).onDrmKeysRemoved(this.time);
            break;
         case 3:
            ((AnalyticsListener)listener).onDrmSessionReleased(this.time);
            break;
         default:
            ((AnalyticsListener)listener).onPlayerReleased(this.time);
      }
   }
}
