package unnamed;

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
                return SimpleBasePlayer.c0(this.finalState, this.finalPlayWhenReady);
            case 1:
                return SimpleBasePlayer.b0(this.finalState, this.finalPlayWhenReady);
            case 2:
                return SimpleBasePlayer.m0(this.finalState, this.finalPlayWhenReady);
            default:
                return SimpleBasePlayer.l0(this.finalState, this.finalPlayWhenReady);
        }
    }
}
