/*
 * Stand-in for NewPipe Extractor's media.ccc.de conference talks reader.
 */
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.MultiInfoItemsCollector;

public class MediaCCCChannelTabExtractor {
    public static void collectEvent(MultiInfoItemsCollector collector, JsonObject event) {
        collector.commit(new MediaCCCRecentKioskExtractor(event));
    }
}
