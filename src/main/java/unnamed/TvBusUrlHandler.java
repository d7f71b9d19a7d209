package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.exception.ExtractException;

/**
 * TVBus channels ("tvbus://"). They play through the TVBus engine, a native P2P engine that this
 * build doesn't hold, so resolving one fails with ExtractException.
 */
public final class TvBusUrlHandler implements UrlHandlerRegistry.UrlHandler {

    @Override
    public final boolean matches(String scheme, String host) {
        // Matches on the scheme alone, whatever the host.
        return "tvbus".equals(scheme);
    }

    @Override
    public final String resolve(String url) throws Exception {
        // Always throws, so a matched link never resolves. Callers see ExtractException with the
        // engine's name in the message.
        throw new ExtractException(App.get().getString(R.string.error_extract, "TVBus"));
    }

    /**
     * Nothing is ever started for these links, so there is nothing to exit or stop.
     */
    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
