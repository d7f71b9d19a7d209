/*
 * Builds, on each get, a new player state from the held one with a single boolean flag set to
 * value, the flag being picked by mode; all fields are final, so every call builds the same
 * change.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateFlagSupplier implements Supplier {
    public final int mode;
    public final SimpleBasePlayer.State state;
    public final boolean value;

    public PlayerStateFlagSupplier(SimpleBasePlayer.State state, boolean value, int mode) {
        this.mode = mode;
        this.state = state;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Mode 0 sets play-when-ready, reported as a user request; 1 sets shuffle; 2 and any other
        // mode set device mute.
        switch (this.mode) {
            case 0:
                return this.state.buildUpon()
                        .setPlayWhenReady(this.value, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST).build();
            case 1:
                return this.state.buildUpon().setShuffleModeEnabled(this.value).build();
            case 2:
                return this.state.buildUpon().setIsDeviceMuted(this.value).build();
            default:
                return this.state.buildUpon().setIsDeviceMuted(this.value).build();
        }
    }
}
