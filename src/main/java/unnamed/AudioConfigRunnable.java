/*
 * Runnable that hands one audio track config to a media3 audio event dispatcher when it runs.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioConfigRunnable implements Runnable {
    public final int kind;

    public final AudioRendererEventListener.EventDispatcher dispatcher;

    public final AudioSink.AudioTrackConfig config;

    public AudioConfigRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int kind) {
        this.kind = kind;
        this.dispatcher = eventDispatcher;
        this.config = audioTrackConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 reports the track as initialized. Every other kind reports it as released, so a
        // kind of 2 or -1 also sends a release event.
        switch (this.kind) {
            case 0:
                this.dispatcher.audioTrackInitialized(this.config);
                return;
            default:
                this.dispatcher.audioTrackReleased(this.config);
                return;
        }
    }
}
