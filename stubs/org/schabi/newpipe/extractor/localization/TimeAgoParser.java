/*
 * Stand-in for NewPipe Extractor's reader of relative dates ("3 days ago"), by the words of a language for each unit.
 */
package org.schabi.newpipe.extractor.localization;

import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

public class TimeAgoParser {

    public static ParsingException patternsNotFound(String languageCode) {
        return new ParsingException("No time ago patterns for " + languageCode);
    }

    /** The text holds one of the words of the entry's unit. */
    public static boolean matchesAny(TimeAgoParser parser, String text, Map.Entry<ChronoUnit, Collection<String>> entry) {
        for (String pattern : entry.getValue()) if (matches(parser, text, pattern)) return true;
        return false;
    }

    public static boolean matches(TimeAgoParser parser, String text, String pattern) {
        return text.toLowerCase(Locale.ROOT).contains(pattern.toLowerCase(Locale.ROOT));
    }
}
