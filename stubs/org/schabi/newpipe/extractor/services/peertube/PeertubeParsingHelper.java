/*
 * Stand-in for NewPipe Extractor's PeerTube helpers.
 */
package org.schabi.newpipe.extractor.services.peertube;

import com.grack.nanojson.JsonObject;

public class PeertubeParsingHelper {
    public static String imageUrl(String baseUrl, JsonObject image) {
        return baseUrl + image.getString("path");
    }

    public static boolean hasPath(JsonObject item) {
        return item.has("path");
    }
}
