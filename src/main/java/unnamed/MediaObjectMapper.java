package unnamed;

import android.os.Bundle;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;

/**
 * One Guava Function whose mapping is picked by the index fixed at construction. The input is cast
 * to the type each case expects, so a mismatched object throws ClassCastException.
 */
public final class MediaObjectMapper implements Function {
    public final int index;

    public MediaObjectMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object o) {
        // Several cases pair up as Bundle round trips: 2 and 4 for cues, 7 and 9 for track group
        // arrays, 8 and 10 for selection overrides, 13 and 14 for labels, 20 and 22 for stream
        // keys, 21 and 23 for subtitle configurations.
        switch (index) {
            case 0:
                return ((Extractor) o).getUnderlyingImplementation().getClass().getSimpleName();
            case 1:
                // A combiner's input as a future: ClosingFuture keeps its own future private, and
                // statusFuture() completes and fails with it.
                return ((ClosingFuture) o).statusFuture();
            case 2:
                return ((Cue) o).toSerializableBundle();
            case 3:
                return ((Cue) o).zIndex;
            case 4:
                return Cue.fromBundle((Bundle) o);
            case 5:
                return ((Cue) o).toBinderBasedBundle();
            case 6:
                return C.RATE_UNSET;
            case 7:
                return ((TrackGroupArray) o).toBundle();
            case 8:
                return ((DefaultTrackSelector.SelectionOverride) o).toBundle();
            case 9:
                return TrackGroupArray.fromBundle((Bundle) o);
            case 10:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) o);
            case 11:
                // A new collector is built for every clock passed in; none is shared.
                return new DefaultAnalyticsCollector((Clock) o);
            case 12:
                // Each call returns a fresh iterator over the input.
                return ((Iterable) o).iterator();
            case 13:
                return ((Label) o).toBundle();
            case 14:
                return Label.fromBundle((Bundle) o);
            case 15:
                return ((Label) o).language + ": " + ((Label) o).value;
            // Cases 16 to 18 are Guava's Range::upperBound and Range::lowerBound, which the range
            // maps and sets build for their searches; the bound they return is a Cut, which Guava
            // keeps package-private, so these return nothing.
            case 16:
                return null;
            case 17:
                return null;
            case 18:
                return null;
            case 19:
                return ((Extractor) o).getUnderlyingImplementation().getClass().getSimpleName();
            case 20:
                return ((StreamKey) o).toBundle();
            case 21:
                return ((MediaItem.SubtitleConfiguration) o).toBundle();
            case 22:
                return StreamKey.fromBundle((Bundle) o);
            case 23:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) o);
            case 24:
                // MediaType quotes a parameter value that is not a plain token when it builds its
                // string; a media type holding just that value gives its quoted form after "=".
                String parameter = MediaType.create("x", "x").withParameter("x", (String) o).toString();
                return parameter.substring(parameter.indexOf('=') + 1);
            case 25:
                // Duplicates are counted rather than dropped; a null element throws.
                return ImmutableMultiset.copyOf((Collection) o);
            case 26:
                return (Track) o;
            case 27:
                return Timeline.Window.fromBundle((Bundle) o);
            case 28:
                return Timeline.Period.fromBundle((Bundle) o);
            // Any index above 28 or below 0 decodes a Format from a Bundle.
            default:
                return Format.fromBundle((Bundle) o);
        }
    }
}
