/*
 * Stand-in for NewPipe Extractor's Bandcamp reviews reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import com.grack.nanojson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches no reviews, unlike the library's comments extractor.
 */
public class BandcampCommentsExtractor {
    public static List<JsonObject> newCommentList() {
        return new ArrayList<>();
    }

    public static String nameOf(JsonObject item) {
        return item.getString("name");
    }
}
