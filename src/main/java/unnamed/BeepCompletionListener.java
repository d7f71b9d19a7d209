package unnamed;

import android.media.MediaPlayer;

/**
 * When playback ends, stops and releases the media player, as BeepManager does after a beep.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
