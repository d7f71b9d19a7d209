/*
 * Tests DownloadRecord elements against one stored record. Kind 0 delegates to
 * DownloadManager.isSameRecord, and any other kind compares the two episodes with equals.
 */
package unnamed;

import com.rensanix.android.tv.manager.DownloadManager;

import java.util.function.Predicate;

public final class EpisodeMatchPredicate implements Predicate {

    public final int kind;
    public final DownloadRecord item;
    public EpisodeMatchPredicate(DownloadRecord item,int i) {
        kind=i;
        this.item = item;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: return DownloadManager.isSameRecord(item, (DownloadRecord) obj);
            default:
                // The tested element must be a DownloadRecord; if its episode is null, this call
                // throws NullPointerException.
                return ((DownloadRecord) obj).getEpisode().equals(item.getEpisode());
        }
    }
}
