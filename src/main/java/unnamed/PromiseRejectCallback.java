package unnamed;

import org.chromium.base.Callback;
import org.chromium.base.Promise;

/**
 * Callback that forwards its result, cast to Exception, to Promise.b; any other result type fails
 * the cast.
 */
public final class PromiseRejectCallback implements Callback {
    @Override // org.chromium.base.Callback
    public final void onResult(Object obj) {
        Promise.b((Exception) obj);
    }
}
