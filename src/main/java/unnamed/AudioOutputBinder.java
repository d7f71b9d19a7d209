/*
 * Offers a static hook that takes an audio output and a player id; its body is empty, so calling
 * it has no effect.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOutput;

public final class AudioOutputBinder {
    @UnstableApi
    public static void bindPlayerToOutput(AudioOutput audioOutput, PlayerId playerId) {
    }
}
