/*
 * Stand-in for NewPipe Extractor's subtitles of a content.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class SubtitlesStream {

    public static ParsingException formatNotFound(String format) {
        return new ParsingException("Unknown subtitles format " + format);
    }
}
