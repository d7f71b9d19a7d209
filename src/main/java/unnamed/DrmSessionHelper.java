/*
 * Static helpers around an ExoMediaDrm. Setting the player id on a session does nothing. Listing
 * DRM schemes and removing keys throw UnsupportedOperationException on every call.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

import java.util.List;

public final class DrmSessionHelper {
    public static void setPlayerIdForSession(ExoMediaDrm drm, byte[] sessionId, PlayerId playerId) {
    }

    public static List getDrmSchemes(ExoMediaDrm drm) {
        throw new UnsupportedOperationException();
    }

    public static void removeKeys(ExoMediaDrm drm, byte[] keySetId) {
        throw new UnsupportedOperationException();
    }
}
