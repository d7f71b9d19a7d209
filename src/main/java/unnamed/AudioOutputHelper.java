/*
 * Static holder for one hook that takes a media3 AudioOutputProvider and Clock; calling it changes
 * no state.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.audio.AudioOutputProvider;

public final class AudioOutputHelper {

    @UnstableApi
    public static void initProvider(AudioOutputProvider audioOutputProvider, Clock clock) {}
}
