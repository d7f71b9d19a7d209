/*
 * Gives fixed CMCD request settings: every key is allowed, any integer value comes back as the
 * unset marker, and no custom data entries are added.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.common.collect.ImmutableListMultimap;

public final class CmcdDefaults {
    public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig requestConfig, String key) {
        return true;
    }

    public static int unsetIntValue(CmcdConfiguration.RequestConfig requestConfig, int value) {
        // The passed value is ignored, so callers always get C.RATE_UNSET_INT.
        return C.RATE_UNSET_INT;
    }

    public static ImmutableListMultimap emptyMultimap(CmcdConfiguration.RequestConfig requestConfig) {
        return ImmutableListMultimap.of();
    }
}
