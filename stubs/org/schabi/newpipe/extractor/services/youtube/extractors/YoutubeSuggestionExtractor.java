/*
 * Stand-in for NewPipe Extractor's YouTube search suggestions reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;

public class YoutubeSuggestionExtractor {
    public static boolean isNotEmpty(String suggestion) {
        return !suggestion.isEmpty();
    }

    public static String firstString(JsonArray suggestion) {
        return suggestion.getString(0);
    }
}
