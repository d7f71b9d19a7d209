/*
 * Stand-in for NewPipe Extractor's media.ccc.de reader of one recent talk, from its JSON.
 */
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import com.grack.nanojson.JsonObject;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;
import org.schabi.newpipe.extractor.stream.StreamInfoItemExtractor;

public class MediaCCCRecentKioskExtractor implements StreamInfoItemExtractor {

    private final JsonObject event;

    public MediaCCCRecentKioskExtractor(JsonObject event) {
        this.event = event;
    }

    @Override
    public String getName() {
        return event.getString("title");
    }

    @Override
    public String getUrl() {
        return event.getString("frontend_link");
    }

    /** The release date, or null when the talk has none. */
    @Override
    public DateWrapper getUploadDate() throws ParsingException {
        String date = event.getString("release_date");
        if (date == null) return null;
        try {
            return new DateWrapper(OffsetDateTime.parse(date));
        } catch (DateTimeParseException e) {
            throw new ParsingException("Could not read the date " + date);
        }
    }
}
