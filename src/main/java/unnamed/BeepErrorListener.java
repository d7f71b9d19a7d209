package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.google.zxing.client.android.BeepManager;

/**
 * Handles media player errors as BeepManager does: logs them and releases the player; the boolean
 * tells MediaPlayer that the error was handled.
 */
public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w(BeepManager.class.getSimpleName(), "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return true;
    }
}
