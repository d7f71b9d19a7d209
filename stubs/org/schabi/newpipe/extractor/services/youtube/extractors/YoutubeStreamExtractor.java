/*
 * Stand-in for NewPipe Extractor's YouTube video page reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import java.util.List;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.utils.Pair;

public class YoutubeStreamExtractor {
    public static boolean isPrimaryInfo(JsonObject item) {
        return item.has("videoPrimaryInfoRenderer");
    }

    public static boolean isSecondaryInfo(JsonObject item) {
        return item.has("videoSecondaryInfoRenderer");
    }

    public static boolean isMetadataRow(JsonObject item) {
        return item.has("metadataRowRenderer");
    }

    public static boolean isAdaptiveMime(String mimeType) {
        return mimeType.startsWith("video/") || mimeType.startsWith("audio/");
    }

    public static JsonObject primaryInfoOf(JsonObject item) {
        return item.getObject("videoPrimaryInfoRenderer");
    }

    public static JsonObject secondaryInfoOf(JsonObject item) {
        return item.getObject("videoSecondaryInfoRenderer");
    }

    public static JsonObject metadataRowOf(JsonObject item) {
        return item.getObject("metadataRowRenderer");
    }

    public static JsonArray formatsOf(JsonObject item) {
        return item.getArray("formats");
    }

    public static JsonArray adaptiveFormatsOf(JsonObject item) {
        return item.getArray("adaptiveFormats");
    }

    public static JsonArray captionTracksOf(JsonObject item) {
        return item.getArray("captionTracks");
    }

    public static JsonObject titleOf(JsonObject item) {
        return item.getObject("title");
    }

    public static Pair<String, JsonObject> pairWith(String key, JsonObject format) {
        return new Pair<>(key, format);
    }

    /** Adds the stream unless the list holds one read from the same place. */
    public static void addIfNew(List<Stream> streams, Stream stream) {
        for (Stream present : streams) if (present.getContent().equals(stream.getContent())) return;
        streams.add(stream);
    }

    public static ItagItem toItagItem(YoutubeStreamExtractor extractor, String videoId, String clientName, ItagItem.ItagType itagType, Pair<String, JsonObject> format) {
        return new ItagItem(itagType);
    }
}
