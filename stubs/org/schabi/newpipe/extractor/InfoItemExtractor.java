/*
 * Stand-in for NewPipe Extractor's reader of one item of a list (a stream, a playlist, a channel, a comment).
 */
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public interface InfoItemExtractor {

    String getName() throws ParsingException;

    String getUrl() throws ParsingException;
}
