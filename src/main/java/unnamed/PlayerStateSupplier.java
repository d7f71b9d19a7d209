package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

/**
 * kind picks which state accessor is run on get; values above 8 go to the last branch.
 */
public final class PlayerStateSupplier implements Supplier {

    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object get() {
        // The state is captured at construction, so get reads that snapshot and not the player's
        // current state.
        SimpleBasePlayer.State state = this.state;
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.s(state);
            case 1:
                return SimpleBasePlayer.f(state);
            case 2:
                return SimpleBasePlayer.k0(state);
            case 3:
                return SimpleBasePlayer.j0(state);
            case 4:
                return SimpleBasePlayer.U(state);
            case 5:
                return SimpleBasePlayer.n0(state);
            case 6:
                return SimpleBasePlayer.l(state);
            case 7:
                return SimpleBasePlayer.C(state);
            case 8:
                return SimpleBasePlayer.u(state);
            default:
                return SimpleBasePlayer.i(state);
        }
    }
}
