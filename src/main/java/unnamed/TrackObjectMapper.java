package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

import com.google.common.base.Function;

import java.util.Map;

/**
 * Guava Function picking a track mapping by index; the input is cast to the type each case
 * expects.
 */
public final class TrackObjectMapper implements Function {
    public final int index;

    public TrackObjectMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object o) {
        // Cases 1 and 2, 3 and 4, 5 and 6 are Bundle round trips for track groups, selection
        // overrides and track groups of Tracks; any index above 6 iterates a map's keys.
        switch (index) {
            case 0:
                return ((TrackGroup) o).type;
            case 1:
                return ((TrackGroup) o).toBundle();
            case 2:
                return TrackGroup.fromBundle((Bundle) o);
            case 3:
                return ((TrackSelectionOverride) o).toBundle();
            case 4:
                return TrackSelectionOverride.fromBundle((Bundle) o);
            case 5:
                return ((Tracks.Group) o).toBundle();
            case 6:
                return Tracks.Group.fromBundle((Bundle) o);
            default:
                return ((Map) o).keySet().iterator();
        }
    }
}
