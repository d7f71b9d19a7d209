/*
 * Reads one position or buffer value from a Player live on each get call, picked by kind, so
 * SimpleBasePlayer state reports current values. Kind 4, and any kind not 0 to 3, gives total
 * buffered duration; media3 reports all of these in milliseconds.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final Player player;
    public final int kind;

    public PlayerPositionSupplier(Player player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        switch (this.kind) {
            case 0:
                return this.player.getCurrentPosition();
            case 1:
                return this.player.getBufferedPosition();
            case 2:
                return this.player.getContentPosition();
            case 3:
                return this.player.getContentBufferedPosition();
            default:
                return this.player.getTotalBufferedDuration();
        }
    }
}
