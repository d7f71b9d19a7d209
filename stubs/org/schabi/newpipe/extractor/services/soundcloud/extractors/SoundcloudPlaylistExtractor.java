/*
 * Stand-in for NewPipe Extractor's SoundCloud playlist reader.
 */
package org.schabi.newpipe.extractor.services.soundcloud.extractors;

import com.grack.nanojson.JsonObject;
import java.util.List;
import org.schabi.newpipe.extractor.stream.StreamInfoItemsCollector;

public class SoundcloudPlaylistExtractor {
    /** A whole track is collected; a track given by its id only waits in ids to be fetched. */
    public static void collectTrack(StreamInfoItemsCollector collector, List<Integer> ids, JsonObject track) {
        if (track.has("title")) collector.commit(new SoundcloudStreamInfoItemExtractor(track));
        else ids.add(track.getInt("id"));
    }
}
