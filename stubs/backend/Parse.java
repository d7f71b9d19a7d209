/*
 * Stand-in for a parse server of the config (type 1: a JSON API): route "parse". parse/?url=<play page>
 * answers the stream that the page serves, {"code":200,"url":...}; a page it doesn't know gets
 * {"code":404,"msg":"地址不存在"}, which the app takes for a failed parse. The pages are the video site's
 * (Video.java), so the stream is the media file of the page's episode.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class Parse implements Backend.Route {

    private final Video video = new Video();

    @Override
    public Response serve(Backend backend, IHTTPSession session, String path) throws Exception {
        List<String> values = session.getParameters().get("url");
        String page = values == null || values.isEmpty() ? "" : values.get(0);
        String name = page.contains("/video/page/") && page.endsWith(".html") ? page.substring(page.lastIndexOf('/') + 1, page.length() - 5) : "";
        JsonObject answer = new JsonObject();
        if (name.isEmpty() || !video.has(name)) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "地址不存在");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("url", Video.mediaUrl(backend, name));
        }
        return Backend.json(answer);
    }
}
