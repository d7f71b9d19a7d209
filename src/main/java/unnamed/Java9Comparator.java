package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.util.Comparators;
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
                return Comparators.a((ToIntFunction) this.keyExtractor, obj, obj2);
            case 1:
                return Comparators.c((Function) this.keyExtractor, obj, obj2);
            case 2:
                return Comparators.e((ToLongFunction) this.keyExtractor, obj, obj2);
            default:
                return Comparators.d((ToDoubleFunction) this.keyExtractor, obj, obj2);
        }
    }
}
