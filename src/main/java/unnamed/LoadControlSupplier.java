package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

/**
 * Supplier that passes the stored {@link LoadControl} to a builder helper chosen by {@code kind}.
 */
public final class LoadControlSupplier implements Supplier<Object> {

    /**
     * An argument to the constructor piped to {@link #get()}.
     */
    public final LoadControl loadControl;

    /**
     * 0 targets the preload manager builder; 1 and any higher value target ExoPlayer builder
     * helpers.
     */
    public final int kind;

    public LoadControlSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    /**
     * Each call invokes the helper again, so no result is cached between calls.
     */
    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> DefaultPreloadManager.Builder.c(loadControl);
            case 1 -> ExoPlayer.Builder.g(loadControl);
            // 2
            default -> ExoPlayer.Builder.v(loadControl);
        };
    }
}
