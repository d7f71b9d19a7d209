/*
 * Static helpers that pass a spatialization behavior or a content-spatialized flag to the
 * AudioAttributes.Builder they are given, changing that builder in place.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesHelper {
    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }

    public static void applyContentSpatialized(AudioAttributes.Builder builder, boolean isSpatialized) {
        builder.setIsContentSpatialized(isSpatialized);
    }
}
