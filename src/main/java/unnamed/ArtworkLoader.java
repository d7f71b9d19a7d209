/*
 * Starts a bitmap load for a media item's artwork, preferring embedded bytes over a URI.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;

import com.google.common.util.concurrent.ListenableFuture;

public final class ArtworkLoader {
    @Nullable
    public static ListenableFuture loadArtwork(BitmapLoader bitmapLoader, MediaMetadata metadata) {
        byte[] artworkData = metadata.artworkData;
        // Embedded bytes win even when artworkUri is also set; a null result means the metadata
        // has neither.
        if (artworkData != null) {
            return bitmapLoader.decodeBitmap(artworkData);
        }
        Uri artworkUri = metadata.artworkUri;
        if (artworkUri != null) {
            return bitmapLoader.loadBitmap(artworkUri);
        }
        return null;
    }
}
