/*
 * Stand-in for NewPipe Extractor's YouTube mix reader.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.utils.ImageSuffix;

public class YoutubeMixPlaylistExtractor {
    public static JsonObject playlistOf(JsonObject item) {
        return item.getObject("playlist");
    }

    /** The address of the image at baseUrl in the size that suffix picks. */
    public static String imageUrl(String baseUrl, ImageSuffix suffix) {
        return baseUrl + suffix.getSuffix();
    }
}
