/*
 * Static wrappers returning the four views of a Guava SortedMapDifference: keys whose values
 * differ, entries in both maps, and entries only on the left or right.
 */
package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public final class SortedMapDifferenceViews {
    public static Map entriesDiffering(SortedMapDifference self) {
        // Each value here is a ValueDifference holding the left and right values, not a plain
        // value.
        return self.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference self) {
        return self.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference self) {
        return self.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference self) {
        return self.entriesOnlyOnRight();
    }
}
