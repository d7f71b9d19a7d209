package unnamed;

import org.chromium.base.Callback;
import org.chromium.base.Promise;

/**
 * Callback that throws its result, cast to Exception, as an unhandled promise rejection; any other
 * result type fails the cast.
 */
public final class PromiseRejectCallback implements Callback {
    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        throw new Promise.UnhandledRejectionException("Promise was rejected without a rejection handler.", (Exception) obj);
    }
}
