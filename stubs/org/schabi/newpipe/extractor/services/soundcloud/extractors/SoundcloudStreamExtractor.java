/*
 * Stand-in for NewPipe Extractor's SoundCloud track reader.
 */
package org.schabi.newpipe.extractor.services.soundcloud.extractors;

import com.grack.nanojson.JsonObject;
import java.util.List;

public class SoundcloudStreamExtractor {
    public static void addTranscodingUrl(SoundcloudStreamExtractor extractor, List<String> urls, JsonObject transcoding) {
        urls.add(transcoding.getString("url"));
    }
}
