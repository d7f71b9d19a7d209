/*
 * Serializable comparator that orders two objects by a key taken from each with the stored
 * extractor; kind says whether the key is an int, a Comparable, a long or a double.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.lang.Integers;
import java9.lang.Longs;
import java9.util.function.Function;
import java9.util.function.ToDoubleFunction;
import java9.util.function.ToIntFunction;
import java9.util.function.ToLongFunction;

public final class Java9Comparator implements Comparator, Serializable {
    public final Object keyExtractor;
    public final int kind;

    public Java9Comparator(Object keyExtractor, int kind) {
        this.kind = kind;
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The extractor runs once per argument on every call, so keys are recomputed for
                // each comparison a sort makes.
                return Integers.compare(((ToIntFunction) this.keyExtractor).applyAsInt(first), ((ToIntFunction) this.keyExtractor).applyAsInt(second));
            case 1:
                // compareTo is called on the first key, so a null first key throws
                // NullPointerException.
                return ((Comparable) ((Function) this.keyExtractor).apply(first)).compareTo(((Function) this.keyExtractor).apply(second));
            case 2:
                return Longs.compare(((ToLongFunction) this.keyExtractor).applyAsLong(first), ((ToLongFunction) this.keyExtractor).applyAsLong(second));
            default:
                // Double.compare puts NaN above every other value and -0.0 below 0.0, so
                // compare(-0.0, 0.0) is -1.
                return Double.compare(((ToDoubleFunction) this.keyExtractor).applyAsDouble(first), ((ToDoubleFunction) this.keyExtractor).applyAsDouble(second));
        }
    }
}
