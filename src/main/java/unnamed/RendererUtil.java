/*
 * Accepts an invalidation listener and a renderer and does nothing with either.
 */
package unnamed;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class RendererUtil {
    public static void addRendererListener(TrackSelector.InvalidationListener listener, Renderer renderer) {
    }
}
