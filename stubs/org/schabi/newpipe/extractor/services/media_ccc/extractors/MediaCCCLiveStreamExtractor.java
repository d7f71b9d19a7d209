/*
 * Stand-in for NewPipe Extractor's media.ccc.de live stream reader.
 */
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import java.util.Map;

/**
 * Fetches no live rooms, unlike the library's extractor.
 */
public class MediaCCCLiveStreamExtractor {
    public static boolean isJsonEntry(Map.Entry<String, Object> entry) {
        return entry.getValue() instanceof JsonObject;
    }

    public static JsonArray roomsOf(JsonObject item) {
        return item.getArray("rooms");
    }

    public static JsonArray streamsOf(JsonObject item) {
        return item.getArray("streams");
    }

    public static JsonObject urlsOf(String type, JsonObject stream) {
        return stream.getObject("urls").getObject(type);
    }
}
