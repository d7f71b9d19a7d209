/*
 * Stand-in for NewPipe Extractor's words of one language for each unit of a relative date.
 */
package org.schabi.newpipe.extractor.timeago;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;

public class PatternsHolder {

    public static Collection<String> newPatternList(ChronoUnit unit) {
        return new ArrayList<>();
    }
}
