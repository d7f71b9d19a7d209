/*
 * Returns the immutable empty list whatever period and list are passed; neither argument is read.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodHelper {

    public static List emptyTrackList(MediaPeriod mediaPeriod, List list) {
        return Collections.emptyList();
    }
}
