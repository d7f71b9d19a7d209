package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

/**
 * When playback ends, passes the media player to BeepManager.a.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BeepManager.a(mediaPlayer);
    }
}
