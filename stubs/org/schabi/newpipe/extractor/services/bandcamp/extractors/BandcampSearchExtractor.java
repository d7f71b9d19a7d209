/*
 * Stand-in for NewPipe Extractor's Bandcamp search reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.jsoup.nodes.Element;

/**
 * Runs no search, unlike the library's extractor.
 */
public class BandcampSearchExtractor {
    public static String linkOf(Element element) {
        return element.attr("href");
    }

    public static String textOf(Element element) {
        return element.text().trim();
    }
}
