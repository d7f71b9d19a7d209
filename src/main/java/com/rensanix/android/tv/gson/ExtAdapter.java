package com.rensanix.android.tv.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A site's ext as text: a string stays as it is, an object or array becomes its JSON.
 */
public class ExtAdapter implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A number or boolean ext becomes its text, e.g. 1 gives "1". An object or array keeps its
        // JSON text.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }
}
