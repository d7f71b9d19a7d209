/*
 * Stand-in for the live TV servers, under "live/", built from live.json:
 *  - live/config: a live config, its "lives" each with the address of a playlist (and of a guide);
 *  - live/<name>.m3u and live/<name>.txt: the playlist of every group and channel, in m3u or in txt
 *    ("Group,#genre#" lines, "Name,address#address"); a channel's streams are HLS playlists of the media
 *    stand-in (media/<stream>.m3u8). The "rejected" lines are put in too, as a real list has them;
 *  - live/epg?name=&date=: the channel's guide for that day, the programmes spread over the day.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class Live implements Backend.Route {

    private final JsonObject data = Backend.data("live");

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) throws Exception {
        if (path.equals("config")) return Backend.json(config(backend));
        if (path.equals("epg")) {
            Map<String, List<String>> query = session.getParameters();
            if (!query.containsKey("name") || !query.containsKey("date")) return notFound();
            return Backend.json(epg(query.get("name").get(0), query.get("date").get(0)));
        }
        if (path.endsWith(".m3u") || path.endsWith(".txt")) {
            for (JsonElement element : data.getAsJsonArray("lives")) {
                if (!element.getAsJsonObject().get("playlist").getAsString().equals(path)) continue;
                String body = path.endsWith(".m3u") ? m3u(backend) : txt(backend);
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/plain; charset=utf-8", body);
            }
        }
        return notFound();
    }

    private static NanoHTTPD.Response notFound() {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
    }

    private JsonObject config(Backend backend) {
        JsonArray lives = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("lives")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject live = new JsonObject();
            live.addProperty("name", source.get("name").getAsString());
            live.addProperty("url", backend.url("live/" + source.get("playlist").getAsString()));
            if (source.get("epg").getAsBoolean()) live.addProperty("epg", backend.url("live/epg?name={name}&date={date}"));
            lives.add(live);
        }
        JsonObject config = new JsonObject();
        config.add("lives", lives);
        return config;
    }

    private String m3u(Backend backend) {
        StringBuilder body = new StringBuilder("#EXTM3U\n");
        for (JsonElement element : data.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            for (JsonElement item : group.getAsJsonArray("channels")) {
                JsonObject channel = item.getAsJsonObject();
                for (JsonElement stream : channel.getAsJsonArray("streams")) {
                    body.append("#EXTINF:-1 tvg-name=\"").append(channel.get("name").getAsString()).append("\" group-title=\"").append(group.get("name").getAsString()).append("\",").append(channel.get("name").getAsString()).append('\n');
                    body.append(backend.url("media/" + stream.getAsString() + ".m3u8")).append('\n');
                }
            }
            for (JsonElement item : data.getAsJsonArray("rejected")) {
                JsonObject rejected = item.getAsJsonObject();
                body.append("#EXTINF:-1 group-title=\"").append(group.get("name").getAsString()).append("\",").append(rejected.get("name").getAsString()).append('\n');
                body.append(rejected.get("address").getAsString()).append('\n');
            }
        }
        return body.toString();
    }

    private String txt(Backend backend) {
        StringBuilder body = new StringBuilder();
        for (JsonElement element : data.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            body.append(group.get("name").getAsString()).append(",#genre#\n");
            for (JsonElement item : group.getAsJsonArray("channels")) {
                JsonObject channel = item.getAsJsonObject();
                body.append(channel.get("name").getAsString()).append(',');
                JsonArray streams = channel.getAsJsonArray("streams");
                for (int i = 0; i < streams.size(); i++) body.append(i == 0 ? "" : "#").append(backend.url("media/" + streams.get(i).getAsString() + ".m3u8"));
                body.append('\n');
            }
            for (JsonElement item : data.getAsJsonArray("rejected")) {
                JsonObject rejected = item.getAsJsonObject();
                body.append(rejected.get("name").getAsString()).append(',').append(rejected.get("address").getAsString()).append('\n');
                body.append(rejected.get("name").getAsString()).append('\n');
            }
        }
        return body.toString();
    }

    /** The programmes take equal parts of the day, from 00:00 to 24:00. */
    private JsonObject epg(String name, String date) {
        JsonArray programmes = data.getAsJsonArray("programmes");
        int minutes = 24 * 60 / programmes.size();
        JsonArray items = new JsonArray();
        for (int i = 0; i < programmes.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", name + " " + programmes.get(i).getAsString());
            item.addProperty("start", String.format("%02d:%02d", i * minutes / 60, i * minutes % 60));
            item.addProperty("end", String.format("%02d:%02d", (i + 1) * minutes / 60, (i + 1) * minutes % 60));
            items.add(item);
        }
        JsonObject epg = new JsonObject();
        epg.addProperty("date", date);
        epg.addProperty("channel_name", name);
        epg.add("epg_data", items);
        return epg;
    }
}
