package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

/**
 * Passes media player errors to BeepManager; the boolean tells MediaPlayer whether the error was
 * handled.
 */
public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return BeepManager.b(mediaPlayer, i, i2);
    }
}
