/*
 * Static bodies for ExoTrackSelection callbacks that do nothing and return neutral values. They
 * report no bitrate estimate and never ask for a chunk load to be cancelled.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionStubs {
    /**
     * Disable, reset and updateEnabled ignore their arguments and change no state.
     */
    public static void disable(ExoTrackSelection trackSelection) {
    }

    public static void reset(ExoTrackSelection trackSelection) {
    }

    public static void updateEnabled(ExoTrackSelection trackSelection, boolean enabled) {
    }

    // no estimate available
    public static long getBitrateEstimate(ExoTrackSelection trackSelection) {
        return C.RATE_UNSET_INT;
    }

    /**
     * Returning false leaves every chunk load running, whatever the position or queue.
     */
    public static boolean shouldCancelChunkLoad(ExoTrackSelection trackSelection, long playbackPositionUs, Chunk chunk, List list) {
        return false;
    }
}
