/*
 * Converts a channel count to an AudioTrack channel mask through Util; the audio track provider
 * argument is not used.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioTrackChannelHelper {

    public static int getAudioTrackChannelConfig(DefaultAudioSink.AudioTrackProvider audioTrackProvider, int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
