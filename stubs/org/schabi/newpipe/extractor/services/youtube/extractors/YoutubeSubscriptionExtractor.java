/*
 * Stand-in for NewPipe Extractor's YouTube reader of a subscriptions export (CSV rows of channel id, url and name).
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

public class YoutubeSubscriptionExtractor {
    public static String[] csvRow(String line) {
        return line.split(",");
    }

    public static boolean isFullRow(String[] row) {
        return row.length >= 3;
    }
}
