/*
 * Handles "push" scheme URLs by opening the video screen with the text after the prefix, then
 * pausing before it reports an empty result.
 */
package unnamed;

import android.os.SystemClock;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.ui.activity.VideoActivity;

public final class PushHandler implements UrlHandlerRegistry.UrlHandler {
    @Override
    public final boolean matches(String scheme, String url) {
        return "push".equals(scheme);
    }

    @Override
    public final String resolve(String url) throws Exception {
        if (App.activity() != null) {
            VideoActivity.start(App.activity(), url.substring(7));
        }
        // Runs even when there is no current activity, so resolve blocks for about half a second
        // either way.
        SystemClock.sleep(500L);
        return "";
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
