/*
 * Holds applyLoadPolicy, whose body is empty, so calling it has no effect.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicyUtil {
    public static void applyLoadPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long loadDurationMs) {
    }
}
