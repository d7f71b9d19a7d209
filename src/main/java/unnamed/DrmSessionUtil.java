/*
 * Static DRM session hooks: prepareSession and releaseSession take a session manager and do
 * nothing with it, and emptyReference ignores all three arguments and returns the shared EMPTY
 * reference.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmSessionUtil {

    public static void prepareSession(DrmSessionManager drmSessionManager) {}

    public static void releaseSession(DrmSessionManager drmSessionManager) {}

    public static DrmSessionManager.DrmSessionReference emptyReference(DrmSessionManager drmSessionManager, @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format playbackFormat) {
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
