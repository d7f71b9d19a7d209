/*
 * Holds one long used both as a player position and as a sample-count limit.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

/**
 * Supplies a fixed position; the same value is handed to the sample eviction check.
 */
public final class FixedPositionSupplier
        implements
        SimpleBasePlayer.PositionSupplier,
        SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {

    /**
     * Read by get as a position and by shouldEvictSample as a bound on the deque's size.
     */
    public final long position;

    public FixedPositionSupplier(long position) {
        this.position = position;
    }

    @Override
    public long get() {
        return PositionSuppliers.currentPosition(
                this.position);
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // Example: with 5, a deque holding 5 or more samples asks for eviction.
        return deque.size() >= this.position;
    }
}
