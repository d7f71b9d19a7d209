/*
 * Static entry points that each take an AudioSink.Listener plus, for some of them, one value of
 * the sink event: an exception, an int, a long or an AudioTrackConfig. Every body is empty, so a
 * call returns without touching the listener or its arguments and reports nothing.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinkEvents {
    public static void notifySinkError(final AudioSink.Listener listener, final Exception ex) {
    }
    
    public static void notifyUnderrun(final AudioSink.Listener listener, final int n) {
    }
    
    public static void notifySkipSilenceChanged(final AudioSink.Listener listener) {
    }
    
    public static void notifyOffloadStart(final AudioSink.Listener listener, final long n) {
    }
    
    public static void notifyAudioCapabilitiesChanged(final AudioSink.Listener listener) {
    }
    
    public static void notifyOffloadDone(final AudioSink.Listener listener) {
    }
    
    public static void notifyTrackReleased(final AudioSink.Listener listener, final AudioSink.AudioTrackConfig audioTrackConfig) {
    }
    
    public static void notifyTrackInitialized(final AudioSink.Listener listener, final AudioSink.AudioTrackConfig audioTrackConfig) {
    }
    
    public static void notifyOffloadBufferEmptying(final AudioSink.Listener listener) {
    }
}
