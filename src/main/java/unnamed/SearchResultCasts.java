/*
 * Static methods typed to turn a search result item into channel, playlist, shelf or video
 * details. Each one throws UnsupportedOperationException on every call, whatever item is passed. A
 * caller therefore cannot use them to read item details and must not reach them on a normal path.
 */
package unnamed;

import com.github.kiulian.downloader.model.search.SearchResultChannelDetails;
import com.github.kiulian.downloader.model.search.SearchResultItem;
import com.github.kiulian.downloader.model.search.SearchResultPlaylistDetails;
import com.github.kiulian.downloader.model.search.SearchResultShelf;
import com.github.kiulian.downloader.model.search.SearchResultVideoDetails;

public final class SearchResultCasts {
    public static SearchResultChannelDetails asChannel(SearchResultItem item) {
        throw new UnsupportedOperationException();
    }

    public static SearchResultPlaylistDetails asPlaylist(SearchResultItem item) {
        throw new UnsupportedOperationException();
    }

    public static SearchResultShelf asShelf(SearchResultItem item) {
        throw new UnsupportedOperationException();
    }

    public static SearchResultVideoDetails asVideo(SearchResultItem item) {
        throw new UnsupportedOperationException();
    }
}
