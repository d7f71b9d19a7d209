/*
 * Stand-in for NewPipe Extractor's PeerTube video reader.
 */
package org.schabi.newpipe.extractor.services.peertube.extractors;

import com.grack.nanojson.JsonObject;

public class PeertubeStreamExtractor {
    public static String fileUrlOf(JsonObject item) {
        return item.getString("fileUrl");
    }
}
