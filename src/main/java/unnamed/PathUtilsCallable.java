package unnamed;

import java.util.concurrent.Callable;

import org.chromium.base.PathUtils;

public final class PathUtilsCallable implements Callable {
    @Override
    public final Object call() {
        // Computes the path on whichever thread runs call.
        return PathUtils.a();
    }
}
