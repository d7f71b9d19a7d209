/*
 * Stand-in for NewPipe Extractor's Bandcamp helpers.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.utils.ImageSuffix;

public class BandcampExtractorHelper {
    /** The address of the image at baseUrl in the size that suffix picks. */
    public static String imageUrl(String baseUrl, ImageSuffix suffix) {
        return baseUrl + suffix.getSuffix();
    }

    public static String textOf(Element element) {
        return element.text().trim();
    }

    public static String linkOf(Element element) {
        return element.attr("href");
    }

    public static boolean isUrl(String text) {
        return text.startsWith("http");
    }
}
