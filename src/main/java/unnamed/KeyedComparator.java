/*
 * Comparator that pairs a base comparator with either a key function or a tie-breaking comparator,
 * both held in one field whose meaning depends on the mode. It is Serializable, but serializing it
 * only succeeds if both held objects are serializable too.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.util.function.Function;

// Mode 0 compares by an extracted key, any other mode chains a second comparator.
public final class KeyedComparator implements Comparator, Serializable {
    public final int mode;
    public final Comparator comparator;
    public final Object keyOrComparator;

    public KeyedComparator(Comparator comparator, Object keyOrComparator, int mode) {
        this.mode = mode;
        this.comparator = comparator;
        this.keyOrComparator = keyOrComparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                // The key function runs on both arguments at every compare, so a costly key is
                // recomputed each time.
                return this.comparator.compare(((Function)this.keyOrComparator).apply(first), ((Function)this.keyOrComparator).apply(second));
            }
        }
        int res = this.comparator.compare(first, second);
        // The second comparator is asked only on a tie. For example, first 0 and second -1 gives
        // -1.
        return (res != 0) ? res : ((Comparator)this.keyOrComparator).compare(first, second);
    }
}
