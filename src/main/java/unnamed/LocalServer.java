package unnamed;

import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.ui.dialog.SyncDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's own HTTP server on this device, started on first use on a free port of 127.0.0.1.
 * Each RouteHandler answers the paths it matches: "license/<base64>" gives back the DRM licence
 * that the player was handed inline, and "proxy?url=<url>" fetches url through the app's HTTP
 * client (with its proxy and DNS settings); "action" takes what another device transmits or syncs.
 */
public final class LocalServer extends NanoHTTPD {

    /**
     * INSTANCE is built on first access to Holder. Port 0 lets the system pick a free port, which
     * is read back with getListeningPort.
     */
    public static final class Holder {
        public static final LocalServer INSTANCE = new LocalServer("127.0.0.1", 0);
    }

    private final List<RouteHandler> routes = new ArrayList<>();

    /**
     * Routes are tried in this order and the first match answers. The four match different paths,
     * so order only matters for a new route that overlaps one of them.
     */
    public LocalServer(String host, int port) {
        super(host, port);
        routes.add(new LicenseRoute());
        routes.add(new ProxyRoute());
        routes.add(new ActionRoute());
        routes.add(new DeviceRoute());
    }

    /**
     * Synchronized so that concurrent first calls start the server only once. A failed start is
     * only printed, and an address is returned anyway.
     */
    public synchronized String getUrl(String path) {
        try {
            // Passing true for daemon means the server thread does not keep the process alive.
            if (!isAlive()) start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return getAddress() + "/" + path;
    }

    /** This server's address, without a trailing slash. */
    public String getAddress() {
        return "http://" + getHostname() + ":" + getListeningPort();
    }

    @Override
    public Response serve(IHTTPSession session) {
        // The leading "/" is dropped, so "/proxy" becomes "proxy", which is what the routes match
        // against.
        String uri = session.getUri().substring(1);
        HashMap<String, String> params = new HashMap<>();
        // For a repeated query parameter, only its first value is kept.
        for (String key : session.getParameters().keySet()) params.put(key, session.getParameters().get(key).get(0));
        for (RouteHandler route : routes) if (route.matchesUri(uri)) return route.serve(session, uri, params);
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }

    private static final class LicenseRoute implements RouteHandler {

        @Override
        public boolean matchesUri(String uri) {
            return uri.startsWith("license/");
        }

        @Override
        public Response serve(IHTTPSession session, String uri, HashMap map) {
            // 8 is the length of "license/". The rest is base64 of the licence bytes, which are
            // served back unchanged.
            byte[] data = Base64.decode(uri.substring(8), Base64.DEFAULT);
            return newFixedLengthResponse(Response.Status.OK, "application/json", new ByteArrayInputStream(data), data.length);
        }
    }

    /**
     * What another device transmits (TransmitDialog): do=transmit with type=push carries a link
     * (url), posted as a PushEvent; type=push_config a config address (url), taken in use and loaded on
     * the main thread; type=push_restore carries a backup file (files-0), restored here (RestoreTask, whose
     * load of the restored config tells the screens).
     */
    private static final class ActionRoute implements RouteHandler {

        @Override
        public boolean matchesUri(String uri) {
            return uri.equals("action");
        }

        @Override
        public Response serve(IHTTPSession session, String uri, HashMap map) {
            try {
                HashMap<String, String> files = new HashMap<>();
                // parseBody reads the POST body. Form fields join the session's parameters, and
                // each uploaded file goes to a temporary path in files, keyed by its field name.
                if (Method.POST.equals(session.getMethod())) session.parseBody(files);
                HashMap<String, String> params = new HashMap<>(map);
                // Parameters are read again after parseBody so that POSTed form fields count. They
                // overwrite the query values copied from map.
                for (String key : session.getParameters().keySet()) params.put(key, session.getParameters().get(key).get(0));
                if ("sync".equals(params.get("do"))) return sync(params);
                if (!"transmit".equals(params.get("do"))) return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "");
                if ("push".equals(params.get("type"))) {
                    EventBus.getDefault().post(new PushEvent(params.get("url")));
                } else if ("push_config".equals(params.get("type")) && params.get("url") != null) {
                    // App.post runs this on the main thread. "OK" is answered before the config
                    // loads, so it only means the request was accepted.
                    App.post(() -> {
                        AppConfig.Holder.INSTANCE.config = Config.findOrCreate(0, params.get("url"));
                        AppConfig.Holder.INSTANCE.load(new ActionHandler(1), false);
                    });
                } else if ("push_restore".equals(params.get("type")) && files.containsKey("files-0")) {
                    // The upload sits in a temporary file of this request, so it is copied to the
                    // cache before the restore task reads it.
                    File file = new File(Path.cache(), "push_restore.zip");
                    Path.copy(new File(files.get("files-0")), file);
                    App.execute(new RestoreTask(file, new ActionHandler(0)));
                } else {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "");
                }
                return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "OK");
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
            }
        }
    }

    /** This device, as a cast list shows it: its model's name and this server's address. */
    private final class DeviceRoute implements RouteHandler {

        @Override
        public boolean matchesUri(String uri) {
            return uri.equals("device");
        }

        @Override
        public Response serve(IHTTPSession session, String uri, HashMap map) {
            return newFixedLengthResponse(Response.Status.OK, "application/json", App.gson().toJson(CastDevice.create(getAddress(), Build.MODEL, getAddress(), CastDevice.TYPE_APP)));
        }
    }

    /**
     * What another device syncs (SyncDialog): do=sync with type=download is answered with this device's
     * history and favourites; type=upload carries the device's (data), filed here on the main thread,
     * where the config in use changes.
     */
    private static Response sync(HashMap<String, String> params) {
        String data = params.get("data");
        // The download answer is built on the server's own thread, not on the main thread.
        if ("download".equals(params.get("type"))) return newFixedLengthResponse(Response.Status.OK, "application/json", SyncDialog.data());
        if (!"upload".equals(params.get("type")) || data == null) return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "");
        // The reply is sent without waiting for the save to run.
        App.post(() -> SyncDialog.save(data));
        return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "OK");
    }

    private static final class ProxyRoute implements RouteHandler {

        @Override
        public boolean matchesUri(String uri) {
            return uri.equals("proxy");
        }

        @Override
        public Response serve(IHTTPSession session, String uri, HashMap map) {
            try {
                // The url parameter goes through Uri.decode before it is fetched, so any
                // percent-escapes still left in it are decoded.
                okhttp3.Response response = OkHttp.newCall(Uri.decode((String) map.get("url"))).execute();
                // Content-Type falls back to application/octet-stream when the upstream response
                // sends none.
                String type = response.header("Content-Type", "application/octet-stream");
                // The upstream status is passed on, and the body is streamed chunked as it
                // arrives, so its length need not be known.
                return newChunkedResponse(Response.Status.lookup(response.code()), type, response.body().byteStream());
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
            }
        }
    }
}
