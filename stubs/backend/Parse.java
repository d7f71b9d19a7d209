/*
 * Stand-in for the config's parse servers: route "parse".
 *   parse/?url=<play page>     a JSON API (type 1): the stream that the page serves, {"code":200,"url":...};
 *                              a page it doesn't know, or one with no player, gets {"code":404,"msg":"地址不存在"},
 *                              which the app takes for a failed parse
 *   parse/web?url=<play page>  a web parse (type 0): an HTML page that embeds the play page in a frame, so a
 *                              browser showing it asks for the page and then for the page's media; a page it
 *                              doesn't know gets a page that says so
 * The pages are the video site's (Video.java), so the stream is the media file of the page's episode.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

public class Parse implements Backend.Route {

    private final Video video = new Video();

    @Override
    public Response serve(Backend backend, IHTTPSession session, String path) throws Exception {
        List<String> values = session.getParameters().get("url");
        String page = values == null || values.isEmpty() ? "" : values.get(0);
        String name = page.contains("/video/page/") && page.endsWith(".html") ? page.substring(page.lastIndexOf('/') + 1, page.length() - 5) : "";
        if (path.equals("web")) {
            String body = video.has(name) ? "<iframe src=\"" + page + "\"></iframe>" : "<p>地址不存在</p>";
            return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<!doctype html><html><body>" + body + "</body></html>");
        }
        JsonObject answer = new JsonObject();
        if (!video.plays(name)) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "地址不存在");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("url", Video.mediaUrl(backend, name));
        }
        return Backend.json(answer);
    }
}
