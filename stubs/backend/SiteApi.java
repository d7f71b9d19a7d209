/*
 * Stand-in for a video site of type 1: the CMS "provide/vod" JSON API under "site/api", computed per request
 * from site.json. Without ac it answers the home page: the categories, each with its year and area filters, and
 * the newest videos in list form (no covers). ac=list answers that list form and ac=detail (or videolist) the
 * full videos; both take ids= (comma-separated, answered on one page), t= (category), wd= (name search), f=
 * (filters as JSON, key to value) and pg= (page), and answer page, pagecount, limit and total. wd= without ac
 * (the app's search of a site) answers the list form too, search_size videos a page.
 * "site/cover/<id>.png" serves a small solid cover, and "site/media/<id>/<n>.mp4" an episode's media: a tone of
 * media_seconds in an MP4 file (Tone); other "site/media/..." are the media stand-in's files (Media). Relative
 * addresses in the data (covers, episodes) are made absolute under "site/" on this server.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import fi.iki.elonen.NanoHTTPD;

public class SiteApi implements Backend.Route {

    private final JsonObject data = Backend.data("site");
    private final Media media = new Media();

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) throws Exception {
        if (path.startsWith("cover/")) return cover(path);
        if (path.matches("media/\\d+/\\d+\\.mp4") && episode(path)) return Tone.serve(session, Tone.mp4(path, data.get("media_seconds").getAsInt()), "video/mp4");
        if (path.startsWith("media/")) return media.serve(backend, session, path.substring(6));
        if (!path.equals("api")) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        Map<String, String> params = session.getParms();
        String ac = params.getOrDefault("ac", "");
        List<JsonObject> videos = select(params);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "数据列表");
        if (ac.isEmpty() && !params.containsKey("wd")) {
            answer.add("class", data.get("classes"));
            answer.add("filters", filters());
            page(answer, videos, 1, data.get("home_size").getAsInt(), false, backend);
        } else {
            int page = Math.max(1, parseInt(params.get("pg")));
            // Videos asked for by id come on one page.
            int size = params.containsKey("ids") ? Math.max(1, videos.size()) : data.get(ac.isEmpty() ? "search_size" : "page_size").getAsInt();
            page(answer, videos, page, size, !ac.equals("list") && !ac.isEmpty(), backend);
        }
        return Backend.json(answer);
    }

    /** The videos that the query's ids, t, wd and f keep, in the data's order (newest first). */
    private List<JsonObject> select(Map<String, String> params) {
        String ids = params.get("ids");
        String type = params.get("t");
        String word = params.get("wd");
        JsonObject filters = params.containsKey("f") ? JsonParser.parseString(params.get("f")).getAsJsonObject() : new JsonObject();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if (ids != null && !("," + ids + ",").contains("," + text(video, "vod_id") + ",")) continue;
            if (type != null && !type.isEmpty() && !type.equals(text(video, "type_id"))) continue;
            if (word != null && !text(video, "vod_name").contains(word)) continue;
            boolean match = true;
            for (Map.Entry<String, JsonElement> filter : filters.entrySet()) {
                String value = filter.getValue().getAsString();
                if (!value.isEmpty() && !value.equals(text(video, "vod_" + filter.getKey()))) match = false;
            }
            if (match) list.add(video);
        }
        return list;
    }

    private void page(JsonObject answer, List<JsonObject> videos, int page, int size, boolean detail, Backend backend) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(videos.size(), page * size); i++) list.add(detail ? detail(videos.get(i), backend) : brief(videos.get(i)));
        answer.addProperty("page", page);
        answer.addProperty("pagecount", (videos.size() + size - 1) / size);
        answer.addProperty("limit", String.valueOf(size));
        answer.addProperty("total", videos.size());
        answer.add("list", list);
    }

    private JsonObject brief(JsonObject video) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"vod_id", "vod_name", "type_id", "vod_remarks"}) item.add(key, video.get(key));
        item.addProperty("type_name", typeName(text(video, "type_id")));
        return item;
    }

    private JsonObject detail(JsonObject video, Backend backend) {
        JsonObject item = video.deepCopy();
        String base = backend.url("site/");
        item.addProperty("type_name", typeName(text(video, "type_id")));
        item.addProperty("vod_pic", base + text(video, "vod_pic"));
        item.addProperty("vod_play_url", text(video, "vod_play_url").replace("$", "$" + base));
        return item;
    }

    /** Whether an episode of the data plays from this path. */
    private boolean episode(String path) {
        for (JsonElement video : data.getAsJsonArray("videos")) if (("#" + text(video.getAsJsonObject(), "vod_play_url") + "#").contains("$" + path + "#")) return true;
        return false;
    }

    /** Per category, the year and area filters, their values taken from the category's videos. */
    private JsonObject filters() {
        JsonObject filters = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("classes")) {
            String type = text(element.getAsJsonObject(), "type_id");
            JsonArray list = new JsonArray();
            for (JsonElement definition : data.getAsJsonArray("filters")) {
                String key = text(definition.getAsJsonObject(), "key");
                TreeSet<String> values = new TreeSet<>((a, b) -> b.compareTo(a));
                for (JsonElement video : data.getAsJsonArray("videos")) if (type.equals(text(video.getAsJsonObject(), "type_id"))) values.add(text(video.getAsJsonObject(), "vod_" + key));
                JsonArray value = new JsonArray();
                value.add(pair("全部", ""));
                for (String v : values) value.add(pair(v, v));
                JsonObject filter = definition.getAsJsonObject().deepCopy();
                filter.add("value", value);
                list.add(filter);
            }
            filters.add(type, list);
        }
        return filters;
    }

    private static JsonObject pair(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("n", name);
        pair.addProperty("v", value);
        return pair;
    }

    private String typeName(String type) {
        for (JsonElement element : data.getAsJsonArray("classes")) if (type.equals(text(element.getAsJsonObject(), "type_id"))) return text(element.getAsJsonObject(), "type_name");
        return "";
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** A 60x80 PNG of one colour, picked from the name so that covers tell apart. */
    private static NanoHTTPD.Response cover(String path) throws IOException {
        int width = 60, height = 80, rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflater.write(0);
                for (int x = 0; x < width; x++) deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(header);
        out.writeInt(width);
        out.writeInt(height);
        out.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        byte[] bytes = png.toByteArray();
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/png", new ByteArrayInputStream(bytes), bytes.length);
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
