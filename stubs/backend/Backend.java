/*
 * Stand-in for the servers this app talks to and that can't be had here: the config and site servers,
 * the app's own API and the media sources. One small HTTP server on this machine (NanoHTTPD, on a free
 * port); each part of it is a Route under its own first path segment, and computes its answers per
 * request from the data that the stand-in ships (backend/*.json next to this file).
 * The app learns the server's address only through settings: start() puts it in the system property
 * "rensanix.api", which the native-library stand-in hands to the app as its API base address.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class Backend {

    /** One part of the stand-in; path is the request path without its first segment. */
    public interface Route {
        Response serve(Backend backend, IHTTPSession session, String path) throws Exception;
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    // Held rather than extended: NanoHTTPD's own start() would clash with the static start() below.
    private final NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
        @Override
        public Response serve(IHTTPSession session) {
            return Backend.this.serve(session);
        }
    };

    /** Starts a server with every route and points the app's API setting at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        // each part of the stand-in registers its first path segment here
        backend.route("adm", new Account());
        backend.route("config", new Config());
        backend.route("site", new SiteApi());
        backend.route("api", new Ranking());
        backend.route("media", new Media());
        backend.route("video", new Video());
        backend.route("parse", new Parse());
        backend.route("spider", new SpiderFiles());
        backend.route("live", new Live());
        backend.route("hot", new Hot());
        backend.route("wallpaper", new Wallpaper());
        backend.server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("rensanix.api", backend.url(""));
        return backend;
    }

    public void stop() {
        server.stop();
    }

    public void route(String segment, Route route) {
        routes.put(segment, route);
    }

    /** The route under a first path segment, for a test that sets up its part. */
    public Route route(String segment) {
        return routes.get(segment);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getListeningPort() + "/" + path;
    }

    /** A shipped data file, backend/<name>.json. */
    public static JsonObject data(String name) {
        try (InputStreamReader reader = new InputStreamReader(Backend.class.getResourceAsStream("/backend/" + name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Response json(Object body) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", body.toString());
    }

    private Response serve(IHTTPSession session) {
        String uri = session.getUri().replaceFirst("^/+", "");
        int slash = uri.indexOf('/');
        Route route = routes.get(slash < 0 ? uri : uri.substring(0, slash));
        if (route == null) return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        try {
            return route.serve(this, session, slash < 0 ? "" : uri.substring(slash + 1));
        } catch (Exception e) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e));
        }
    }
}
