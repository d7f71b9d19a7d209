/*
 * Static helpers that take an AudioSink plus one setting and never touch the sink. Offload support
 * is always reported as AudioOffloadSupport.DEFAULT_UNSUPPORTED. Setting an output provider always
 * throws UnsupportedOperationException. Every other setter, reset included, returns without
 * effect.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinks {
    public static AudioOffloadSupport getOffloadSupport(AudioSink audioSink, Format format) {
        // The format is never inspected, so every format gets the same unsupported answer.
        return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
    }

    public static void reset(AudioSink audioSink) {
    }

    public static void setOutputProvider(AudioSink audioSink, AudioOutputProvider audioOutputProvider) {
        // Unlike the other setters, this one does not ignore its argument, so callers must avoid
        // the call or catch the exception.
        throw new UnsupportedOperationException("AudioSink doesn't support setAudioOutputProvider");
    }

    public static void setClock(AudioSink audioSink, Clock clock) {
    }

    /**
     * RequiresApi(29) only constrains callers' API level, since the body is empty.
     */
    @RequiresApi(29)
    public static void setOffloadDelayPadding(AudioSink audioSink, int delayInFrames, int paddingInFrames) {
    }

    @RequiresApi(29)
    public static void setOffloadMode(AudioSink audioSink, int offloadMode) {
    }

    public static void setOutputStreamOffset(AudioSink audioSink, long outputStreamOffsetUs) {
    }

    public static void setPlayerId(AudioSink audioSink, @Nullable PlayerId playerId) {
    }

    public static void setPreferredDevice(AudioSink audioSink, @Nullable AudioDeviceInfo audioDeviceInfo) {
    }

    public static void setAudioSessionId(AudioSink audioSink, int audioSessionId) {
    }
}
