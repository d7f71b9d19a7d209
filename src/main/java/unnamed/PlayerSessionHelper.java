/*
 * Gives 0 as the session id for any player passed in.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;

public final class PlayerSessionHelper {
    @UnstableApi
    public static int getSessionId(final Player player) {
        return 0;
    }
}
