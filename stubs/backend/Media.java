/*
 * Stand-in for the video sources that episodes point at, under "media/". Everything is built from media.json:
 *  - "videos": media/<name>.mp4 (.flv/.mkv/.avi alike), a plain video file of the given size, with an optional
 *    delay before it (a slow source);
 *  - "playlists": media/<name>.m3u8, an HLS playlist of the given number of segments, each media/<name>/<i>.ts,
 *    with an optional delay per segment (a slow source);
 *  - "pages": media/page/<name>, a player page that names the real address: JSON ("url") or HTML (a <video>
 *    tag). Player APIs often send such pages as text/plain, and so does this one.
 * A file's bytes come from a seeded generator, so the same name always gives the same bytes. Anything else
 * is 404.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.Random;

import fi.iki.elonen.NanoHTTPD;

public class Media implements Backend.Route {

    private final JsonObject data = Backend.data("media");

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) throws Exception {
        int dot = path.lastIndexOf('.');
        String name = dot < 0 ? path : path.substring(0, dot);
        String extension = dot < 0 ? "" : path.substring(dot + 1);
        JsonObject videos = data.getAsJsonObject("videos");
        JsonObject playlists = data.getAsJsonObject("playlists");
        JsonObject pages = data.getAsJsonObject("pages");
        if (extension.matches("mp4|flv|mkv|avi") && videos.has(name)) {
            JsonObject video = videos.getAsJsonObject(name);
            if (video.has("delay_ms")) Thread.sleep(video.get("delay_ms").getAsLong());
            return file("video/" + extension, bytes(video.get("seed").getAsLong(), video.get("size").getAsInt()));
        }
        if (extension.equals("m3u8") && playlists.has(name)) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.apple.mpegurl", playlist(name, playlists.getAsJsonObject(name)));
        }
        int slash = name.lastIndexOf('/');
        if (extension.equals("ts") && slash > 0 && playlists.has(name.substring(0, slash))) {
            JsonObject playlist = playlists.getAsJsonObject(name.substring(0, slash));
            int index = Integer.parseInt(name.substring(slash + 1));
            if (index >= 0 && index < playlist.get("segments").getAsInt()) {
                if (playlist.has("delay_ms")) Thread.sleep(playlist.get("delay_ms").getAsLong());
                return file("video/mp2t", bytes(playlist.get("seed").getAsLong() + index, playlist.get("segment_size").getAsInt()));
            }
        }
        if (name.startsWith("page/") && pages.has(name.substring(5))) {
            JsonObject page = pages.getAsJsonObject(name.substring(5));
            String target = backend.url("media/" + page.get("target").getAsString());
            String body = page.get("form").getAsString().equals("json")
                    ? "{\"code\":200,\"data\":{\"title\":\"" + name.substring(5) + "\",\"url\":\"" + target.replace("/", "\\/") + "\"}}"
                    : "<html><body><h1>" + name.substring(5) + "</h1><video controls src=\"" + target + "\"></video></body></html>";
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain; charset=utf-8", body);
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
    }

    private static String playlist(String name, JsonObject playlist) {
        int duration = playlist.get("duration").getAsInt();
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + duration + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
        String base = name.substring(name.lastIndexOf('/') + 1);
        for (int i = 0; i < playlist.get("segments").getAsInt(); i++) text.append("#EXTINF:").append(duration).append(".0,\n").append(base).append('/').append(i).append(".ts\n");
        return text.append("#EXT-X-ENDLIST\n").toString();
    }

    private static byte[] bytes(long seed, int size) {
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    private static NanoHTTPD.Response file(String mime, byte[] bytes) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
    }
}
