/*
 * Produces a SimpleBasePlayer.State derived from the captured one, with kind choosing the change.
 * Each get builds a new copy through buildUpon and leaves the captured state as it was.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {

    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Clears the error and leaves the error state. An empty timeline gives STATE_ENDED
                // because nothing can play; otherwise the state becomes STATE_BUFFERING.
                return state.buildUpon().setPlayerError(null)
                        .setPlaybackState(state.timeline.isEmpty() ? Player.STATE_ENDED : Player.STATE_BUFFERING).build();
            case 1:
                return state;
            case 2:
                return state.buildUpon().setVolume(0).build();
            case 3:
                return state.buildUpon().setVolume(state.unmuteVolume).build();
            case 4:
                return state.buildUpon().setSurfaceSize(Size.UNKNOWN).build();
            case 5:
                return state.buildUpon().setSurfaceSize(Size.ZERO).build();
            case 6:
                // Kinds 6 and 7 add one. Kind 8 and any other value subtract one, clamped so that
                // a deviceVolume of 0 stays 0 instead of becoming -1.
                return state.buildUpon().setDeviceVolume(state.deviceVolume + 1).build();
            case 7:
                return state.buildUpon().setDeviceVolume(state.deviceVolume + 1).build();
            case 8:
                return state.buildUpon().setDeviceVolume(Math.max(0, state.deviceVolume - 1)).build();
            default:
                return state.buildUpon().setDeviceVolume(Math.max(0, state.deviceVolume - 1)).build();
        }
    }
}
