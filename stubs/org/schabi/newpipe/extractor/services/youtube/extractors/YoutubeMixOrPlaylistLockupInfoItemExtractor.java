/*
 * Stand-in for NewPipe Extractor's YouTube reader of one mix or playlist of a list.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class YoutubeMixOrPlaylistLockupInfoItemExtractor {
    public static ParsingException noTitleFound() {
        return new ParsingException("Could not find the title");
    }

    public static ParsingException noUrlFound() {
        return new ParsingException("Could not find the url");
    }

    public static boolean isThumbnailBadge(JsonObject item) {
        return item.has("thumbnailOverlayBadgeViewModel");
    }

    public static boolean isMetadataRow(JsonObject item) {
        return item.has("metadataParts");
    }
}
