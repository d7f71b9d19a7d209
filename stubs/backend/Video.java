/*
 * Stand-in for a video site of type 4 (a JSON API, as the app's sites of that type answer) and for the
 * media it serves: route "video".
 *   video/api?ac=detail&ids=..   the videos of those ids, with their flags and episodes (vod_play_from,
 *                                vod_play_url); ?wd=.. finds videos by name
 *   video/api?play=..&flag=..    an episode's stream: a flag the app parses (qq) gets the episode's play
 *                                page and parse 1; any other gets the media file and its danmaku
 *   video/media/<name>.wav       a real media file made on request (Tone): a tone of its own pitch for
 *                                each name, "seconds" long; .mp4 the same tone in an MP4 file
 *   video/page/<name>.html       the play page of an episode, which a parse turns into its media file:
 *                                its player plays the MP4; the page of a removed episode ("removed")
 *                                says so and has no player
 *   video/danmaku/<name>.xml     the episode's danmaku in the usual XML form (<i><d p="time,...">)
 * Everything comes from backend/video.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class Video implements Backend.Route {

    private final JsonObject data = Backend.data("video");

    @Override
    public Response serve(Backend backend, IHTTPSession session, String path) throws Exception {
        if (path.equals("api")) return api(backend, session);
        if (path.startsWith("media/") && path.endsWith(".wav") && has(name(path))) return Tone.serve(session, Tone.wav(name(path), data.get("seconds").getAsInt()), "audio/wav");
        if (path.startsWith("media/") && path.endsWith(".mp4") && has(name(path))) return Tone.serve(session, Tone.mp4(name(path), data.get("seconds").getAsInt()), "video/mp4");
        if (path.startsWith("page/") && path.endsWith(".html") && has(name(path))) return page(backend, name(path));
        if (path.startsWith("danmaku/") && path.endsWith(".xml") && has(name(path))) return danmaku(name(path));
        return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
    }

    private static String name(String path) {
        return path.substring(path.indexOf('/') + 1, path.lastIndexOf('.'));
    }

    /** The episode names of the data. */
    boolean has(String name) {
        for (JsonElement video : data.getAsJsonArray("videos")) {
            JsonObject flags = video.getAsJsonObject().getAsJsonObject("flags");
            for (String flag : flags.keySet()) for (JsonElement episode : flags.getAsJsonArray(flag)) if (episode.getAsJsonArray().get(1).getAsString().equals(name)) return true;
        }
        return false;
    }

    /** An episode whose page has its player, so the page serves the media file. */
    boolean plays(String name) {
        return has(name) && !data.getAsJsonArray("removed").contains(new JsonPrimitive(name));
    }

    static String mediaUrl(Backend backend, String name) {
        return backend.url("video/media/" + name + ".wav");
    }

    private Response api(Backend backend, IHTTPSession session) {
        String play = param(session, "play");
        if (!play.isEmpty()) {
            JsonObject answer = new JsonObject();
            if (!has(play)) return Backend.json(answer);
            if (param(session, "flag").equals("qq")) {
                answer.addProperty("parse", 1);
                answer.addProperty("url", backend.url("video/page/" + play + ".html"));
            } else {
                answer.addProperty("parse", 0);
                answer.addProperty("url", mediaUrl(backend, play));
                if (data.getAsJsonObject("danmaku").has(play)) answer.addProperty("danmaku", backend.url("video/danmaku/" + play + ".xml"));
            }
            return Backend.json(answer);
        }
        List<String> ids = Arrays.asList(param(session, "ids").split(","));
        String keyword = param(session, "wd");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            boolean wanted = keyword.isEmpty() ? ids.contains(video.get("vod_id").getAsString()) : video.get("vod_name").getAsString().contains(keyword);
            if (wanted) list.add(vod(video));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", 1);
        answer.addProperty("pagecount", 1);
        answer.add("list", list);
        return Backend.json(answer);
    }

    /** A video as the API gives it: each flag's episodes "name$id" joined by "#", the flags by "$$$". */
    private static JsonObject vod(JsonObject video) {
        JsonObject vod = new JsonObject();
        for (String key : video.keySet()) if (key.startsWith("vod_")) vod.add(key, video.get(key));
        StringBuilder from = new StringBuilder();
        StringBuilder url = new StringBuilder();
        JsonObject flags = video.getAsJsonObject("flags");
        for (String flag : flags.keySet()) {
            if (from.length() > 0) {
                from.append("$$$");
                url.append("$$$");
            }
            from.append(flag);
            StringBuilder episodes = new StringBuilder();
            for (JsonElement episode : flags.getAsJsonArray(flag)) {
                if (episodes.length() > 0) episodes.append('#');
                episodes.append(episode.getAsJsonArray().get(0).getAsString()).append('$').append(episode.getAsJsonArray().get(1).getAsString());
            }
            url.append(episodes);
        }
        vod.addProperty("vod_play_from", from.toString());
        vod.addProperty("vod_play_url", url.toString());
        return vod;
    }

    private static String param(IHTTPSession session, String key) {
        List<String> values = session.getParameters().get(key);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    private Response page(Backend backend, String name) {
        String body = plays(name) ? "<video src=\"" + backend.url("video/media/" + name + ".mp4") + "\"></video>" : "<p>视频已下架</p>";
        String html = "<!doctype html><html><body>" + body + "</body></html>";
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html);
    }

    private Response danmaku(String name) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><i>");
        JsonArray items = data.getAsJsonObject("danmaku").has(name) ? data.getAsJsonObject("danmaku").getAsJsonArray(name) : new JsonArray();
        int id = 0;
        for (JsonElement element : items) {
            JsonArray item = element.getAsJsonArray();
            // p: time in seconds, mode (1 scrolls), size, colour, send time, pool, user, id
            xml.append("<d p=\"").append(item.get(0).getAsDouble()).append(",1,25,FFFFFF,0,0,0,").append(id++).append("\">");
            xml.append(item.get(1).getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</d>");
        }
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/xml; charset=utf-8", xml.append("</i>").toString());
    }
}
