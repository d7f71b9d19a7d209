/*
 * Sends each catalogue call to one HTTP JSON endpoint. init stores the address, and get adds an
 * optional query string and parses the body as an object. Each content method then passes that
 * object through or copies chosen fields into a new one, so init must run before any of them.
 */
package com.github.catvod.spider;

import android.content.Context;

import com.github.catvod.crawler.Spider;
import com.github.catvod.net.OkHttp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * The jar spider that the backend stand-in serves (the build puts this class alone into backend/spider.jar,
 * outside the test class path): it answers from the site API whose address its site's ext holds, whose CMS
 * JSON form is the spider answers' form too.
 */
public class Demo extends Spider {

    private String api;

    @Override
    public void init(Context context, String extend) {
        api = extend;
    }

    private JsonObject get(String query) {
        // An empty query gives the bare address with no '?'. A body that is not a JSON object
        // makes getAsJsonObject throw.
        return JsonParser.parseString(OkHttp.string(api + (query.isEmpty() ? "" : "?" + query))).getAsJsonObject();
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    @Override
    public String homeContent(boolean filter) {
        JsonObject data = get("");
        JsonObject answer = new JsonObject();
        answer.add("class", data.get("class"));
        answer.add("list", data.get("list"));
        // Gson's add stores JsonNull for a null value, so a key missing from the API answer
        // becomes an explicit null.
        if (filter) answer.add("filters", data.get("filters"));
        return answer.toString();
    }

    @Override
    public String homeVideoContent() {
        JsonObject answer = new JsonObject();
        answer.add("list", get("").get("list"));
        return answer.toString();
    }

    @Override
    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        String query = "ac=detail&t=" + encode(tid) + "&pg=" + encode(pg);
        // Filters go as one JSON parameter, e.g. {"area":"x"} becomes
        // f=%7B%22area%22%3A%22x%22%7D; a null or empty map adds nothing.
        if (extend != null && !extend.isEmpty()) query += "&f=" + encode(new Gson().toJson(extend));
        return get(query).toString();
    }

    @Override
    public String detailContent(List<String> ids) {
        JsonObject answer = new JsonObject();
        // Only the first id is looked up, and an empty list throws.
        answer.add("list", get("ac=detail&ids=" + encode(ids.get(0))).get("list"));
        return answer.toString();
    }

    @Override
    public String searchContent(String key, boolean quick, String pg) {
        return get("ac=detail&wd=" + encode(key) + "&pg=" + encode(pg == null ? "1" : pg)).toString();
    }

    @Override
    public String playerContent(String flag, String id, List<String> vipFlags) {
        JsonObject answer = new JsonObject();
        // Makes no request: the id comes back unchanged as url, and flag and vipFlags are unused.
        answer.addProperty("parse", 0);
        answer.addProperty("url", id);
        return answer.toString();
    }
}
