/*
 * Returns fixed overlay defaults and ignores the settings argument: no rotation, unit scales, and
 * the anchor and scale pairs from OverlaySettings constants.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.OverlaySettings;

public final class OverlaySettingsDefaults {

    public static float getDefaultRotation(OverlaySettings overlaySettings) {
        // The argument is never dereferenced, so any instance, even null, gives the same result. A
        // rotation of 0 and scales of 1 apply no transform.
        return 0.0f;
    }

    public static float getDefaultOverlayScale(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static float getDefaultBackgroundScale(OverlaySettings overlaySettings) {
        return 1.0f;
    }

    public static Pair getDefaultOverlayFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR;
    }

    public static Pair getDefaultScale(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_SCALE;
    }

    public static Pair getDefaultBackgroundFrameAnchor(OverlaySettings overlaySettings) {
        return OverlaySettings.DEFAULT_BACKGROUND_FRAME_ANCHOR;
    }
}
