package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.exception.ExtractException;

/**
 * YouTube pages (youtube.com, youtu.be). Their streams need YouTube's extractor, which this build
 * doesn't hold, so resolving one fails with ExtractException.
 */
public final class YoutubeUrlHandler implements UrlHandlerRegistry.UrlHandler {

    @Override
    public final boolean matches(String scheme, String host) {
        return host.equals("youtu.be") || host.equals("youtube.com") || host.endsWith(".youtube.com");
    }

    @Override
    public final String resolve(String url) throws Exception {
        // This always throws, so a matched YouTube url never resolves to a stream.
        throw new ExtractException(App.get().getString(R.string.error_extract, "YouTube"));
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
