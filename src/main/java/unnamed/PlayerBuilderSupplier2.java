package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

/**
 * Guava Supplier that builds from one RenderersFactory; mode picks the factory.
 */
public final class PlayerBuilderSupplier2
implements Supplier {
    // Selects which builder factory get() calls.
    public final int mode;
    public final RenderersFactory renderersFactory;

    public PlayerBuilderSupplier2(RenderersFactory renderersFactory, int n) {
        this.mode = n;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            // The default branch and case 4 call the same factory, so any mode above 3 behaves
            // like 4.
            default: {
                return ExoPlayer.Builder.n(this.renderersFactory);
            }
            case 4: {
                return ExoPlayer.Builder.n(this.renderersFactory);
            }
            case 3: {
                return ExoPlayer.Builder.q(this.renderersFactory);
            }
            case 2: {
                return ExoPlayer.Builder.f(this.renderersFactory);
            }
            case 1: {
                return ExoPlayer.Builder.a(this.renderersFactory);
            }
            case 0: 
        }
        // Only mode 0 builds through DefaultPreloadManager.Builder; every other mode goes through
        // ExoPlayer.Builder.
        return DefaultPreloadManager.Builder.e(this.renderersFactory);
    }
}
