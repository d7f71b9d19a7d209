/*
 * Stand-in for the config server: "config" answers the video config (sites, parses, flags, the spider jar and
 * the wallpaper) from config.json, with each site's relative addresses (api, jar, ext), each parse's relative
 * address and the wallpaper's made absolute on this server; asked with check_update=1 it answers the config's
 * update time instead, in the API's {code, msg, data} form.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

public class Config implements Backend.Route {

    private final JsonObject data = Backend.data("config");

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) {
        if ("1".equals(session.getParms().get("check_update"))) {
            JsonObject time = new JsonObject();
            time.add("config_update_time", data.get("update_time"));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.addProperty("msg", "");
            answer.add("data", time);
            return Backend.json(answer);
        }
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        for (JsonElement site : config.getAsJsonArray("sites")) {
            JsonObject object = site.getAsJsonObject();
            // a spider's class name ("csp_...") is no address
            for (String key : new String[]{"api", "jar", "ext"}) {
                String value = object.has(key) ? object.get(key).getAsString() : "";
                if (value.contains("/") && !value.startsWith("http")) object.addProperty(key, backend.url(value));
            }
        }
        for (JsonElement parse : config.getAsJsonArray("parses")) {
            JsonObject object = parse.getAsJsonObject();
            String url = object.get("url").getAsString();
            if (!url.startsWith("http")) object.addProperty("url", backend.url(url));
        }
        config.addProperty("wallpaper", backend.url(config.get("wallpaper").getAsString()));
        return Backend.json(config);
    }
}
