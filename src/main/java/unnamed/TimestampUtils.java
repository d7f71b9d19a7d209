/*
 * Reports C.TIME_UNSET for any iterator, never advancing it.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.TimestampIterator;

public final class TimestampUtils {
    public static long unsetTimestamp(TimestampIterator iterator) {
        return C.TIME_UNSET;
    }
}
