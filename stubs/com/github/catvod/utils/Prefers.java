/*
 * Stand-in for the CatVod SDK's settings store: the app's default SharedPreferences.
 */
package com.github.catvod.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.catvod.Init;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads and writes settings in the preferences file named after the package plus "_preferences",
 * and copies them to and from JSON: backup() tags each value with its class's simple name,
 * skipping nulls and string sets, so restore() can put it back with that type; restore() commits
 * nothing if any entry fails to parse.
 */
public class Prefers {

    public static SharedPreferences getPrefers() {
        Context context = Init.context();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPrefers().getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefers().getInt(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getPrefers().getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefers().getBoolean(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPrefers().edit();
        if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        editor.apply();
    }

    /** Writes every setting to the file, one JSON object of key to [type, value], for restore(). */
    public static void backup(File file) throws Exception {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, ?> entry : getPrefers().getAll().entrySet()) {
            Object value = entry.getValue();
            if (value == null || value instanceof java.util.Set) continue;
            object.put(entry.getKey(), new JSONArray().put(value.getClass().getSimpleName()).put(String.valueOf(value)));
        }
        Path.write(file, object.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Puts back the settings that backup() wrote; settings the file does not hold are kept. */
    public static void restore(File file) {
        try {
            JSONObject object = new JSONObject(Path.read(file.getAbsolutePath()));
            SharedPreferences.Editor editor = getPrefers().edit();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray value = object.getJSONArray(key);
                String text = value.getString(1);
                switch (value.getString(0)) {
                    case "Boolean": editor.putBoolean(key, Boolean.parseBoolean(text)); break;
                    case "Integer": editor.putInt(key, Integer.parseInt(text)); break;
                    case "Long": editor.putLong(key, Long.parseLong(text)); break;
                    case "Float": editor.putFloat(key, Float.parseFloat(text)); break;
                    default: editor.putString(key, text);
                }
            }
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
