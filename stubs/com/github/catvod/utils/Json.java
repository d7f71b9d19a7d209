/*
 * Stand-in for the CatVod SDK's JSON helpers, over Gson.
 */
package com.github.catvod.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class Json {

    public static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }

    /** The member as text, or "" when it is missing or not a primitive. */
    public static String safeString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }

    /** An object's members as text (nested values as their JSON); anything else gives an empty map. */
    public static Map<String, String> toMap(JsonElement element) {
        Map<String, String> map = new HashMap<>();
        if (element == null || !element.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
