/*
 * Thin platform wrappers: three read components 0, 1 and 2 of a Color, which the method names take
 * as red, green and blue, and one creates an AudioFocusRequest.Builder for the given focus gain.
 */
package unnamed;

import android.graphics.Color;
import android.media.AudioFocusRequest;

public final class ColorComponents {
    public static float getBlueComponent(Color color) {
        return color.getComponent(2);
    }

    public static float getGreenComponent(Color color) {
        return color.getComponent(1);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static float getRedComponent(Color color) {
        return color.getComponent(0);
    }
}
