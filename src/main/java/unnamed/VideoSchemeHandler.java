package unnamed;

public final class VideoSchemeHandler implements UrlHandlerRegistry.UrlHandler {
    @Override
    public final boolean matches(String scheme, String host) {
        // Matches on the scheme alone; the host argument is not inspected.
        return "video".equals(scheme);
    }

    // Strips the leading "video://" prefix.
    @Override
    public final String resolve(String url) throws Exception {
        return url.substring(8);
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
