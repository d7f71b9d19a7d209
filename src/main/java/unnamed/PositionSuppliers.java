/*
 * Builds media3 position suppliers: a constant one and one that extrapolates from elapsed realtime
 * and playback speed.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

/**
 * Helper methods for common position suppliers.
 */
public final class PositionSuppliers {
    static {
        SimpleBasePlayer.PositionSupplier supplier = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static long currentPosition(long position) {
        return position;
    }

    public static SimpleBasePlayer.PositionSupplier fixedPosition(long position) {
        return new FixedPositionSupplier(position);
    }

    public static SimpleBasePlayer.PositionSupplier extrapolatedPosition(long initialPositionMs, float playbackSpeed) {
        // Captured once when the supplier is made; every later get measures from this moment.
        long startedPlaybackAtMs = SystemClock.elapsedRealtime();
        return () -> {
            long playedForMs = SystemClock.elapsedRealtime() - startedPlaybackAtMs;
            // Example: 1000 ms at speed 2, read 500 ms later, gives 2000; the cast drops any
            // fraction.
            return initialPositionMs + (long) (playbackSpeed * playedForMs);
        };
    }
}
