/*
 * Stand-in for NewPipe Extractor's YouTube trending page reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeTrendingExtractor {
    public static boolean isTab(JsonObject item) {
        return item.has("tabRenderer");
    }

    public static boolean isSelectedTab(JsonObject tab) {
        return tab.getObject("tabRenderer").getBoolean("selected");
    }

    public static boolean isShelf(JsonObject item) {
        return item.has("shelfRenderer");
    }

    public static boolean isVideo(JsonObject item) {
        return item.has("videoRenderer");
    }

    public static JsonObject tabOf(JsonObject item) {
        return item.getObject("tabRenderer");
    }

    public static JsonObject contentOf(JsonObject item) {
        return item.getObject("content");
    }

    public static JsonObject shelfOf(JsonObject item) {
        return item.getObject("shelfRenderer");
    }

    public static JsonObject videoOf(JsonObject item) {
        return item.getObject("videoRenderer");
    }

    public static JsonObject itemSectionOf(JsonObject item) {
        return item.getObject("itemSectionRenderer");
    }

    public static JsonObject expandedShelfOf(JsonObject item) {
        return item.getObject("expandedShelfContentsRenderer");
    }

    public static ParsingException noTrendingFound() {
        return new ParsingException("Could not find the trending videos");
    }
}
