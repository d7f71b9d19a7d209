/*
 * Returns the timestamp unchanged for every effect.
 */
package unnamed;

import androidx.media3.common.Effect;

public final class EffectTimestamps {
    public static long adjustTimestamp(Effect effect, long timestamp) {
        return timestamp;
    }
}
