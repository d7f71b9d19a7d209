package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

/**
 * Mode selects which of four state transforms is applied; modes 3 and above all use the last one.
 */
public final class PlayerStateSupplier2 implements Supplier {
    public final int mode;
    public final SimpleBasePlayer.State finalState;
    public final boolean finalPlayWhenReady;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, boolean z, int i) {
        this.mode = i;
        this.finalState = state;
        this.finalPlayWhenReady = z;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return this.finalState.buildUpon()
                        .setPlayWhenReady(this.finalPlayWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST).build();
            case 1:
                return this.finalState.buildUpon().setShuffleModeEnabled(this.finalPlayWhenReady).build();
            case 2:
                return this.finalState.buildUpon().setIsDeviceMuted(this.finalPlayWhenReady).build();
            default:
                return this.finalState.buildUpon().setIsDeviceMuted(this.finalPlayWhenReady).build();
        }
    }
}
