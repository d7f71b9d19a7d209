/*
 * Two static methods taking an ExoPlayer.AudioOffloadListener first; neither reads its arguments,
 * so they have no effect.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class AudioOffloadEvents {
    public static void onOffloadStateChanged(ExoPlayer.AudioOffloadListener self, boolean offloaded) {
    }

    public static void onSleepStateChanged(ExoPlayer.AudioOffloadListener self, boolean sleeping) {
    }
}
