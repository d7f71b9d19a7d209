package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.lang.Integers;
import java9.lang.Longs;
import java9.util.function.Function;
import java9.util.function.ToDoubleFunction;
import java9.util.function.ToIntFunction;
import java9.util.function.ToLongFunction;

/**
 * Serializable so comparators built from it survive serialization, provided the key extractor does
 * too.
 */
public final class Java9Comparator implements Comparator, Serializable {
    public final Object keyExtractor;
    public final int kind;

    public Java9Comparator(Object keyExtractor, int kind) {
        this.kind = kind;
        this.keyExtractor = keyExtractor;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // kind decides which functional type keyExtractor is cast to; pairing the wrong extractor
        // with a kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Integers.compare(((ToIntFunction) this.keyExtractor).applyAsInt(obj), ((ToIntFunction) this.keyExtractor).applyAsInt(obj2));
            case 1:
                return ((Comparable) ((Function) this.keyExtractor).apply(obj)).compareTo(((Function) this.keyExtractor).apply(obj2));
            case 2:
                return Longs.compare(((ToLongFunction) this.keyExtractor).applyAsLong(obj), ((ToLongFunction) this.keyExtractor).applyAsLong(obj2));
            default:
                return Double.compare(((ToDoubleFunction) this.keyExtractor).applyAsDouble(obj), ((ToDoubleFunction) this.keyExtractor).applyAsDouble(obj2));
        }
    }
}
