/*
 * Returns a Guava SortedMultiset's distinct elements, typed once as a Set and once as a SortedSet.
 */
package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SortedMultisetViews {
    public static Set elementSet(SortedMultiset self) {
        return self.elementSet();
    }

    public static SortedSet sortedElementSet(SortedMultiset self) {
        // SortedMultiset declares elementSet as a NavigableSet, so the same call fits SortedSet.
        return self.elementSet();
    }
}
