/*
 * Stand-in for NewPipe Extractor's Bandcamp album reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.jsoup.nodes.Element;

public class BandcampPlaylistExtractor {
    public static String linkOf(Element element) {
        return element.attr("href");
    }
}
