/*
 * Stand-in for the app API's play-count ranking, "api/ranking/getRankingList?type=daily|weekly|total&limit=n".
 * Each answer is computed from the play records in ranking.json (each video's plays, as hours before now):
 * the plays of the type's period are counted per video, the videos ordered by that count (the most recent play
 * first on a tie), ranked and cut to the limit. The envelope {code, msg, data} goes out in Base64, which
 * lvdou.Utils.dataDecryption undoes; an unknown type answers code 0 with a msg.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class Ranking implements Backend.Route {

    private static final Map<String, Double> PERIOD_HOURS = Map.of("daily", 24.0, "weekly", 24.0 * 7, "total", Double.MAX_VALUE);
    private final JsonObject data = Backend.data("ranking");

    private static class Entry {
        JsonObject vod;
        int daily;
        int weekly;
        int total;
        double latest = Double.MAX_VALUE;

        int count(String type) {
            return type.equals("daily") ? daily : type.equals("weekly") ? weekly : total;
        }
    }

    @Override
    public NanoHTTPD.Response serve(Backend backend, NanoHTTPD.IHTTPSession session, String path) {
        if (!path.equals("ranking/getRankingList")) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        Map<String, String> params = session.getParms();
        String type = params.get("type");
        if (type == null || !PERIOD_HOURS.containsKey(type)) return answer(0, "不支持的排行类型: " + type, null);
        int limit;
        try {
            limit = Integer.parseInt(params.getOrDefault("limit", "50"));
        } catch (NumberFormatException e) {
            return answer(0, "limit 无效: " + params.get("limit"), null);
        }
        List<Entry> entries = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("vods")) {
            Entry entry = new Entry();
            entry.vod = element.getAsJsonObject();
            for (JsonElement play : data.getAsJsonObject("plays").getAsJsonArray(entry.vod.get("vod_id").getAsString())) {
                double hours = play.getAsDouble();
                if (hours < PERIOD_HOURS.get("daily")) entry.daily++;
                if (hours < PERIOD_HOURS.get("weekly")) entry.weekly++;
                entry.total++;
                entry.latest = Math.min(entry.latest, hours);
            }
            if (entry.count(type) > 0) entries.add(entry);
        }
        entries.sort(Comparator.comparingInt((Entry entry) -> entry.count(type)).reversed().thenComparingDouble(entry -> entry.latest));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        long now = System.currentTimeMillis();
        JsonArray rankings = new JsonArray();
        for (Entry entry : entries.subList(0, Math.max(0, Math.min(limit, entries.size())))) {
            JsonObject item = entry.vod.deepCopy();
            item.addProperty("rank", rankings.size() + 1);
            item.addProperty("daily_count", entry.daily);
            item.addProperty("weekly_count", entry.weekly);
            item.addProperty("play_count", entry.total);
            item.addProperty("last_play_time", format.format(new Date(now - (long) (entry.latest * 3600_000))));
            rankings.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.add("rankings", rankings);
        return answer(1, "", answer);
    }

    private static NanoHTTPD.Response answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return Backend.json(Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
