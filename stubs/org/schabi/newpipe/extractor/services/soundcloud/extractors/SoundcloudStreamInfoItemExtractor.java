/*
 * Stand-in for NewPipe Extractor's SoundCloud reader of one track of a list.
 */
package org.schabi.newpipe.extractor.services.soundcloud.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class SoundcloudStreamInfoItemExtractor implements StreamInfoItemExtractor {

    private final JsonObject track;

    public SoundcloudStreamInfoItemExtractor(JsonObject track) {
        this.track = track;
    }

    @Override
    public String getName() {
        return track.getString("title");
    }

    @Override
    public String getUrl() {
        return track.getString("permalink_url");
    }

    @Override
    public DateWrapper getUploadDate() {
        // Always null in this stub; the library's extractor parses the track's creation time into
        // a date.
        return null;
    }
}
