/*
 * Stand-in for NewPipe Extractor's YouTube helpers for the notes shown with a video.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

public class YoutubeMetaInfoHelper {
    public static JsonObject asJsonObject(Object item) {
        return (JsonObject) item;
    }

    public static boolean isJsonObject(Object item) {
        return item instanceof JsonObject;
    }
}
