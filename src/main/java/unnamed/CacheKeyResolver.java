package unnamed;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;

/** The cache key of a media3 request: its own key, else its uri. */
public class CacheKeyResolver {

    public static String resolveCacheKey(DataSpec spec) {
        // Requests for the same uri share cached data unless a key tells them apart.
        return CacheKeyFactory.DEFAULT.buildCacheKey(spec);
    }
}
