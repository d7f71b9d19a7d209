package com.rensanix.android.tv.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Filter;

/**
 * A result's filters, keyed by category id. Sites send them as an object or as that object's JSON in a
 * string; a category whose value is not a list of filters is left out.
 */
public class FilterAdapter implements JsonDeserializer<LinkedHashMap<String, List<Filter>>> {

    @Override
    public LinkedHashMap<String, List<Filter>> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A string is parsed as JSON first. Text that is not JSON throws out of the whole
        // deserialization.
        if (json.isJsonPrimitive()) json = JsonParser.parseString(json.getAsString());
        LinkedHashMap<String, List<Filter>> filters = new LinkedHashMap<>();
        // Anything but an object, such as an array, gives an empty map.
        if (!json.isJsonObject()) return filters;
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            if (!entry.getValue().isJsonArray()) continue;
            // LinkedHashMap keeps the categories in the site's order.
            filters.put(entry.getKey(), context.deserialize(entry.getValue(), FilterListType.TYPE));
        }
        return filters;
    }

    /** Carries the generic type List<Filter> to Gson. */
    private static final class FilterListType extends com.google.gson.reflect.TypeToken<List<Filter>> {
        static final Type TYPE = new FilterListType().getType();
    }
}
