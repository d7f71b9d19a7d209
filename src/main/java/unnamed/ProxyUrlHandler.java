package unnamed;

import android.net.Uri;

/**
 * "proxy://<url>" links: url is fetched through the app's local server, so the app's own HTTP
 * client (its proxy and DNS settings) carries the stream.
 */
public final class ProxyUrlHandler implements UrlHandlerRegistry.UrlHandler {

    @Override
    public final boolean matches(String scheme, String host) {
        // The match is case-sensitive and ignores host.
        return "proxy".equals(scheme);
    }

    @Override
    public final String resolve(String url) throws Exception {
        return LocalServer.Holder.INSTANCE.getUrl("proxy?url=" + Uri.encode(url.substring(8)));
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
