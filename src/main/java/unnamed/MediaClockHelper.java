/*
 * Reports every media clock as not playing without reading it.
 */
package unnamed;

import androidx.media3.exoplayer.MediaClock;

public final class MediaClockHelper {
    public static boolean isPlaying(MediaClock mediaClock) {
        return false;
    }
}
