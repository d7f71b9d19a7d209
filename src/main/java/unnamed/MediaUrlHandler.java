package unnamed;

/**
 * Streaming protocols that the player opens itself (rtmp, rtsp, mms): the url needs no parse and
 * is played as it is.
 */
public final class MediaUrlHandler implements UrlHandlerRegistry.UrlHandler {

    @Override
    public final boolean matches(String scheme, String host) {
        // The scheme is compared exactly, so an upper-case "RTSP" does not match here.
        return "rtmp".equals(scheme) || "rtsp".equals(scheme) || "mms".equals(scheme);
    }

    @Override
    public final String resolve(String url) throws Exception {
        return url;
    }

    @Override
    public final void exit() {
    }

    @Override
    public final void stop() {
    }
}
