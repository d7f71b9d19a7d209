/*
 * Stand-in for NewPipe Extractor's SoundCloud helpers.
 */
package org.schabi.newpipe.extractor.services.soundcloud;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;
import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudStreamInfoItemExtractor;
import org.schabi.newpipe.extractor.utils.ImageSuffix;

public class SoundcloudParsingHelper {
    /** The address of the image at baseUrl in the size that suffix picks. */
    public static String imageUrl(String baseUrl, ImageSuffix suffix) {
        return baseUrl + suffix.getSuffix();
    }

    public static void collectTrack(MultiInfoItemsCollector collector, JsonObject track) {
        collector.commit(new SoundcloudStreamInfoItemExtractor(track));
    }
}
