package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class UnsetTimeHelper {
    // Always reports an unset time.
    public static long getUnsetTime(BandwidthMeter bandwidthMeter) {
        return C.TIME_UNSET;
    }
}
