/*
 * A Predicate over a TimeAgoParser and fixed text: mode 0 tests a String with matches, and any
 * other mode tests a Map.Entry with matchesAny.
 */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.localization.TimeAgoParser;

public final class TimeAgoFilter implements Predicate {
    public final String text;
    public final TimeAgoParser parser;
    // Selects which parser check test() runs.
    public final int mode;

    public TimeAgoFilter(TimeAgoParser parser, String text, int mode) {
        this.mode = mode;
        this.parser = parser;
        this.text = text;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.mode) {
            default: {
                // The element must match the type the mode expects, or the cast throws
                // ClassCastException.
                return TimeAgoParser.matchesAny(this.parser, this.text, (Map.Entry)object);
            }
            case 0:
        }
        return TimeAgoParser.matches(this.parser, this.text, (String)object);
    }
}
