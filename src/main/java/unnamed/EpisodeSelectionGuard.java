/*
 * Always answers false for an episode click, whatever listener and episode are passed.
 */
package unnamed;

import com.rensanix.android.tv.ui.adapter.EpisodeAdapter;

public final class EpisodeSelectionGuard {
    public static boolean onEpisodeClick(final EpisodeAdapter.OnClickListener onClickListener, final Episode episode) {
        return false;
    }
}
