/*
 * Stand-in for NewPipe Extractor's YouTube playlist reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubePlaylistExtractor {
    public static boolean isVideoItem(JsonObject item) {
        return item.has("playlistVideoRenderer");
    }

    public static boolean isContinuationItem(JsonObject item) {
        return item.has("continuationItemRenderer");
    }

    public static boolean hasVideoId(JsonObject item) {
        return item.has("videoId");
    }

    public static JsonObject videoRendererOf(JsonObject item) {
        return item.getObject("playlistVideoRenderer");
    }

    public static JsonObject continuationOf(JsonObject item) {
        return item.getObject("continuationItemRenderer");
    }

    public static JsonArray contentsOf(JsonObject item) {
        return item.getArray("contents");
    }

    public static List<JsonObject> newItemList() {
        return new ArrayList<>();
    }

    public static ParsingException noVideosFound() {
        return new ParsingException("Could not find the videos of the playlist");
    }
}
