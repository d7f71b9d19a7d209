package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

/**
 * Supplier that passes its two stored values to a graph or player helper chosen by {@code kind}.
 */
public final class SwitchSupplier implements Supplier<Object> {

    /**
     * Arguments to the constructor piped to {@link #get()}.
     */
    public final Object first, second;

    /**
     * Selects the helper and therefore the types first and second must have; values 0 to 8 are
     * used, with anything above 7 falling to the last case.
     */
    public final int kind;

    /**
     * A mismatch between kind and the stored value types surfaces only when get is called, as
     * ClassCastException.
     */
    public SwitchSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return switch (kind) {
            case 0 -> AbstractNetwork.c(first, second);
            case 1 -> SimpleBasePlayer.j(((SimpleBasePlayer.State) first), ((Size) second));
            case 2 -> SimpleBasePlayer.r(((SimpleBasePlayer.State) first), ((MediaMetadata) second));
            case 3 -> SimpleBasePlayer.E(((SimpleBasePlayer.State) first), ((SurfaceHolder) second));
            case 4 -> SimpleBasePlayer.b(((SimpleBasePlayer.State) first), ((SurfaceView) second));
            case 5 -> SimpleBasePlayer.x(((SimpleBasePlayer.State) first), ((AudioAttributes) second));
            // Unlike the other player cases, the player comes first here and the state second.
            case 6 -> SimpleBasePlayer.T((SimpleBasePlayer) first, (SimpleBasePlayer.State) second);
            case 7 -> SimpleBasePlayer.z(((SimpleBasePlayer.State) first), ((PlaybackParameters) second));
            // 8
            default -> SimpleBasePlayer.N(((SimpleBasePlayer.State) first), ((TrackSelectionParameters) second));
        };
    }
}
