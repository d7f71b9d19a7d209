/*
 * Returns the player's current error, or null when it has none, straight from
 * ExoPlayer.getPlayerError.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerErrorUtil {
    @Nullable
    public static PlaybackException getPlaybackError(ExoPlayer player) {
        return player.getPlayerError();
    }
}
