/*
 * Stand-in for NewPipe Extractor's Bandcamp search suggestions reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import com.grack.nanojson.JsonObject;

public class BandcampSuggestionExtractor {
    public static String urlOf(JsonObject item) {
        return item.getString("url");
    }
}
