/*
 * Helpers over standard Java and Android APIs: bulk list removal, an empty crypto pattern and a
 * joiner for "one of" lists.
 */
package unnamed;

import android.media.MediaCodec;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.StringJoiner;

public final class JavaApiHelper {
    public static void removeAllMatching(List list, EpisodeMatchPredicate episodeMatchPredicate) {
        // Removes every element the predicate accepts; a list that cannot remove elements, such as
        // an unmodifiable one, may throw UnsupportedOperationException.
        list.removeIf(episodeMatchPredicate);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static StringJoiner newOneOfJoiner() {
        // Adding "a" and "b" gives "(one of: a, b)"; with nothing added, the result is "(one of:
        // )".
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static void addJoinerItem(StringJoiner stringJoiner, String item) {
        stringJoiner.add(item);
    }

    public static void readContentLength(HttpURLConnection httpURLConnection) {
        httpURLConnection.getContentLengthLong();
    }

    public static void removeMatching(List list, EpisodeMatchPredicate episodeMatchPredicate) {
        list.removeIf(episodeMatchPredicate);
    }
}
