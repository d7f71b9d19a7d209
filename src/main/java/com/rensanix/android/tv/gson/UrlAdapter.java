package com.rensanix.android.tv.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.NamedValue;
import unnamed.OptionList;

/**
 * A result's url: one address as a string, several as an array of name, address pairs, or the
 * option list's own object form.
 */
public class UrlAdapter implements JsonDeserializer<OptionList> {

    @Override
    public OptionList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) return context.deserialize(json, OptionList.class);
        OptionList list = new OptionList();
        if (json.isJsonPrimitive()) {
            list.addValue(json.getAsString());
        } else if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            // Pairs run name, then address: ["HD","a","SD","b"] gives two values. An odd last
            // element is dropped.
            for (int i = 0; i + 1 < array.size(); i += 2) list.getValues().add(new NamedValue(array.get(i).getAsString(), array.get(i + 1).getAsString()));
        }
        // Any other element gives an empty list.
        return list;
    }
}
