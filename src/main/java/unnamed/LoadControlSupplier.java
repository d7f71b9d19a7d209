package unnamed;

import androidx.media3.exoplayer.LoadControl;

import com.google.common.base.Supplier;

/**
 * Supplier that hands back the stored {@link LoadControl}, as the builder supplier chosen by
 * {@code kind} does.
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
     * Each call returns the same stored instance.
     */
    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> loadControl;
            case 1 -> loadControl;
            // 2
            default -> loadControl;
        };
    }
}
