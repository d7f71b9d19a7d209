/*
 * Stand-in for NewPipe Extractor's Bandcamp artist page reader.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.jsoup.nodes.Element;

/**
 * Reads no artist page, unlike the library's channel extractor.
 */
public class BandcampChannelExtractor {
    public static String linkOf(Element element) {
        return element.attr("href");
    }

    public static String imageOf(Element element) {
        return element.attr("src");
    }

    public static String trimmed(String text) {
        return text.trim();
    }

    public static boolean isNotEmpty(String text) {
        return !text.isEmpty();
    }
}
