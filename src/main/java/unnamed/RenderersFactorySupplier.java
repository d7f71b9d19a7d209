package unnamed;

import androidx.media3.exoplayer.RenderersFactory;

import com.google.common.base.Supplier;

/**
 * Guava Supplier that hands back one RenderersFactory, as the builder supplier that mode picks
 * does.
 */
public final class RenderersFactorySupplier
implements Supplier {
    // Selects which builder factory get() calls.
    public final int mode;
    public final RenderersFactory renderersFactory;

    public RenderersFactorySupplier(RenderersFactory renderersFactory, int mode) {
        this.mode = mode;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        // Every mode returns the same renderersFactory; mode changes nothing about what get()
        // gives.
        switch (this.mode) {
            // The default branch and case 4 return the same factory, so any mode above 3 behaves
            // like 4.
            default: {
                return this.renderersFactory;
            }
            case 4: {
                return this.renderersFactory;
            }
            case 3: {
                return this.renderersFactory;
            }
            case 2: {
                return this.renderersFactory;
            }
            case 1: {
                return this.renderersFactory;
            }
            // Case 0 falls through to the return after the switch.
            case 0: 
        }
        // Mode 0 stands for the DefaultPreloadManager.Builder supplier; every other mode for an
        // ExoPlayer.Builder one.
        return this.renderersFactory;
    }
}
