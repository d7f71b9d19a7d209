/*
 * Stand-in for NewPipe Extractor's Bandcamp radio show reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class BandcampRadioStreamExtractor {
    public static ParsingException noStreamFound() {
        return new ParsingException("Could not find the show");
    }
}
