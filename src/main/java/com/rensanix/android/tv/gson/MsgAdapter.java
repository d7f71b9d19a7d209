package com.rensanix.android.tv.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A result's msg as text, whether the site sends a string, a number or an object.
 */
public class MsgAdapter implements JsonDeserializer<String> {

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A number 0 becomes "0". An object such as {"a":1} keeps its JSON text.
        return json.isJsonPrimitive() ? json.getAsString() : json.toString();
    }
}
