/*
 * Two static helpers: one applies a Function to a String and returns its result, the other wraps
 * an ImmutableCollection in a Spliterator flagged ordered, immutable and non-null.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Function;

public final class CollectionUtils {

    public static Object applyFunction(String str, Function func) {
        return func.apply(str);
    }

    public static Spliterator spliteratorOf(ImmutableCollection collection) {
        // Spliterators adds SIZED and SUBSIZED from the collection's size.
        return Spliterators.spliterator(collection, Spliterator.ORDERED | Spliterator.IMMUTABLE | Spliterator.NONNULL);
    }
}
