/*
 * Sorts an ArrayList in place by the elements' natural order, which is what a null comparator
 * means.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSorts {
    public static void sortNatural(ArrayList list) {
        list.sort(null);
    }
}
