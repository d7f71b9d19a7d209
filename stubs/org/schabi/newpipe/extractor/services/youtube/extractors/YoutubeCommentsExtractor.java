/*
 * Stand-in for NewPipe Extractor's YouTube comments reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeCommentsExtractor {
    public static JsonObject commentOf(JsonObject item) {
        return item.getObject("commentRenderer");
    }

    public static boolean isCommentThread(JsonObject item) {
        return item.has("commentThreadRenderer");
    }

    public static ParsingException noCommentsFound() {
        return new ParsingException("Could not find the comments");
    }
}
