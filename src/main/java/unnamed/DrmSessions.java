/*
 * Helpers for DRM session references. isPlaceholderSession always returns false, while
 * replaceSession acquires the new session before releasing the previous one and does nothing when
 * both are the same object or both are null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.drm.DrmSession;

public final class DrmSessions {
    public static boolean isPlaceholderSession(DrmSession drmSession) {
        return false;
    }

    public static void replaceSession(@Nullable DrmSession previousSession, @Nullable DrmSession newSession) {
        if (previousSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
    }
}
