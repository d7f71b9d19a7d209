/*
 * Stand-in for NewPipe Extractor's YouTube Music search reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;

public class YoutubeMusicSearchExtractor {
    public static JsonObject shelfOf(JsonObject item) {
        return item.getObject("musicShelfRenderer");
    }

    public static JsonObject itemOf(JsonObject item) {
        return item.getObject("musicResponsiveListItemRenderer");
    }

    public static JsonArray columnsOf(JsonObject item) {
        return item.getArray("flexColumns");
    }

    public static boolean isShelf(JsonObject item) {
        return item.has("musicShelfRenderer");
    }

    public static boolean isItem(JsonObject item) {
        return item.has("musicResponsiveListItemRenderer");
    }

    public static void collectSong(String searchType, MultiInfoItemsCollector collector, JsonObject item) {
        collector.commit(new YoutubeStreamInfoItemExtractor(item));
    }
}
