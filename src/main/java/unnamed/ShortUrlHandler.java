package unnamed;

/**
 * Links written without their scheme ("//host/path"): they are read as http.
 */
public final class ShortUrlHandler implements UrlHandlerRegistry.UrlHandler {

    @Override
    public final boolean matches(String scheme, String host) {
        // An empty scheme with a host is the "//host/path" form. A bare relative path has no host
        // and stays unmatched.
        return scheme.isEmpty() && !host.isEmpty();
    }

    @Override
    public final String resolve(String url) throws Exception {
        return "http:" + url;
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
