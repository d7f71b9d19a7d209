package unnamed;

import java.util.concurrent.Callable;

import org.chromium.base.PathUtils;

public final class PathUtilsCallable implements Callable {
    @Override
    public final Object call() {
        // Computes the paths on whichever thread runs call: data, thumbnail cache and cache.
        return new String[]{PathUtils.getDataDirectory(), PathUtils.getThumbnailCacheDirectory(), PathUtils.getCacheDirectory()};
    }
}
