package unnamed;

import android.net.Uri;

import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;

/**
 * Playlist callbacks (Media3 HLS playlist tracker).
 */
public final class PlaylistCallbacks {

    /**
     * Empty default body; does nothing.
     */
    public static void onPlaylistChanged(HlsPlaylistTracker tracker, Uri uri) {
    }
}
