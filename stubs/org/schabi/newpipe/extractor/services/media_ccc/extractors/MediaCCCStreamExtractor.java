/*
 * Stand-in for NewPipe Extractor's media.ccc.de talk reader.
 */
package org.schabi.newpipe.extractor.services.media_ccc.extractors;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class MediaCCCStreamExtractor {
    public static ParsingException eventNotFound(String id) {
        return new ParsingException("Could not find the talk " + id);
    }
}
