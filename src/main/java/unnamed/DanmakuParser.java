/*
 * Turns a danmaku comment response into a list of items, each with a params string and a text.
 * Simple XML can also map it from an <i> root whose inline <d> entries fill the same list. parse
 * reads three JSON object shapes: a "danmuku" array of arrays, a "code" plus "data" array of
 * objects, and a "comments" array of objects. Empty, HTML, error or non-JSON text gives an empty
 * list. Except in the comments shape, params are built as comma-separated time, mode, font size 25
 * and color.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "i", strict = false)
public final class DanmakuParser {
    /**
     * This is null when XML mapping found no <d> entries; getItems hides that case.
     */
    @ElementList(entry = "d", inline = true, required = false)
    private List<DanmakuItem> items;

    public static final class DanmakuItem {
        @Attribute(name = "p", required = false)
        public String params;

        @Text(required = false)
        public String text;

        public DanmakuItem() {
        }
    }

    public List<DanmakuItem> getItems() {
        // Returns an empty immutable list instead of null, so callers can iterate without a null
        // check.
        return items != null ? items : Collections.emptyList();
    }

    public static DanmakuParser parse(String responseText) {
        DanmakuParser parser = new DanmakuParser();
        List<DanmakuItem> danmakuItems = new ArrayList<>();

        if (TextUtils.isEmpty(responseText)) {
            parser.items = danmakuItems;
            return parser;
        }

        try {
            // Error text or HTML pages are treated as empty results
            if (responseText.contains("Attempt to read from null array") || responseText.contains("<!doctype html") || responseText.contains("<html")) {
                parser.items = danmakuItems;
                return parser;
            }

            // Leading whitespace fails this check. Text starting with "[" passes it but then makes
            // new JSONObject throw, and the outer catch turns that into an empty list.
            if (!responseText.startsWith("{") && !responseText.startsWith("[")) {
                // Not JSON
                parser.items = danmakuItems;
                return parser;
            }

            JSONObject json = new JSONObject(responseText);

            JSONArray danmukuArray = null;

            if (json.has("danmuku")) {
                danmukuArray = json.getJSONArray("danmuku");
                json.optInt("danum", 0);
            } else if (json.has("code") && json.has("data")) {
                // Entries are objects: {"time": ..., "type": ..., "color": ..., "text": ...}
                JSONArray dataArray = json.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        // getJSONObject throws on an entry that is not an object, and the catch
                        // skips only that entry.
                        JSONObject item = dataArray.getJSONObject(i);
                        DanmakuItem danmaku = new DanmakuItem();
                        // Missing fields default to time "0", type 1 and color FFFFFF. For example
                        // {"time":"12.5","type":1,"color":"#FF0000","text":"hi"} gives params
                        // "12.5,1,25,FF0000" and text "hi".
                        String time = item.optString("time", "0");
                        int type = item.optInt("type", 1);
                        String color = item.optString("color", "FFFFFF");
                        if (color.startsWith("#")) color = color.substring(1);

                        danmaku.params = time + "," + type + "," + 25 + "," + color;
                        danmaku.text = item.optString("text", "");
                        danmakuItems.add(danmaku);
                    } catch (JSONException ignored) {}
                }
            } else if (json.has("comments")) {
                // Entries are objects: {"p": params, "m": text}
                JSONArray commentsArray = json.getJSONArray("comments");
                // This loop has no catch of its own. An entry that is not an object ends the loop
                // through the outer catch, so only the entries before it are kept.
                for (int i = 0; i < commentsArray.length(); i++) {
                    JSONObject item = commentsArray.getJSONObject(i);
                    DanmakuItem danmaku = new DanmakuItem();
                    // The p string is taken exactly as given, without the mode or color conversion
                    // the other shapes get.
                    danmaku.params = item.optString("p", "0,1,25,16777215");
                    danmaku.text = item.optString("m", "");
                    danmakuItems.add(danmaku);
                }
            }

            if (danmukuArray != null) {
                int count = danmukuArray.length();

                for (int i = 0; i < count; i++) {
                    try {
                        // An entry that is not an array throws and is skipped by the catch below.
                        // An array shorter than three is skipped by the length check.
                        JSONArray item = danmukuArray.getJSONArray(i);
                        DanmakuItem danmaku = new DanmakuItem();

                        if (item.length() < 3) {
                            continue;
                        }

                        String time = item.getString(0);
                        String type = item.getString(1);
                        String color = item.getString(2);

                        // Type "top" maps to mode 5, "bottom" maps to mode 4, and any other type
                        // string maps to 1.
                        int mode = 1;
                        if ("top".equals(type))
                            mode = 5;
                        else if ("bottom".equals(type))
                            mode = 4;

                        // params: "time,mode,fontsize,color"
                        if (color.startsWith("#"))
                            color = color.substring(1);
                        danmaku.params = time + "," + mode + "," + 25 + "," + color;
                        // Text comes from index 4 when there are five or more fields, from index 3
                        // when there are four, and is empty otherwise. For example
                        // ["3.2","top","#fff","x","hello"] gives params "3.2,5,25,fff" and text
                        // "hello".
                        if (item.length() >= 5) {
                            danmaku.text = item.getString(4);
                        } else if (item.length() >= 4) {
                            danmaku.text = item.getString(3);
                        } else {
                            danmaku.text = "";
                        }

                        danmakuItems.add(danmaku);
                    } catch (JSONException e) {
                        // Skip
                    }
                }
            }

            if (danmakuItems.isEmpty()) {
                try {
                    if (json.has("danum") && json.getInt("danum") > 0) {
                        json.getInt("danum");
                    }
                    json.toString().substring(0, Math.min(200, json.toString().length()));
                } catch (Exception e) {
                }
            }

        } catch (JSONException e) {
            // Only JSON errors are caught here. Items added before the error are still returned
            // below.
            e.printStackTrace();
        }

        parser.items = danmakuItems;
        return parser;
    }
}
