/*
 * Stand-in for NewPipe Extractor's reader of one stream of a list.
 */
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItemExtractor;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;

public interface StreamInfoItemExtractor extends InfoItemExtractor {

    DateWrapper getUploadDate() throws ParsingException;
}
