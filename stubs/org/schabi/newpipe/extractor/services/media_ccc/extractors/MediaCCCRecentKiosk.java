/*
 * Stand-in for NewPipe Extractor's media.ccc.de recent talks list.
 */
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class MediaCCCRecentKiosk {
    /** Talks not yet released (no date) are left out. */
    public static boolean isReleased(MediaCCCRecentKioskExtractor extractor) {
        try {
            return extractor.getUploadDate() != null;
        } catch (ParsingException e) {
            return false;
        }
    }
}
