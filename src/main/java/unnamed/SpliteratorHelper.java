/*
 * Static versions of Spliterator convenience operations, each taking the spliterator as its first
 * argument.
 */
package unnamed;

import java.util.Comparator;

import java9.util.Spliterator;
import java9.util.function.Consumer;

public final class SpliteratorHelper {
    public static void forEachRemaining(Spliterator spliterator, Consumer consumer) {
        // The body is empty because tryAdvance itself feeds each element to the consumer; the loop
        // ends when it returns false.
        do {
        } while (spliterator.tryAdvance(consumer));
    }

    public static long getExactSizeIfKnown(Spliterator spliterator) {
        // -1 marks a size that is not known, as distinct from an exact size of zero.
        return (spliterator.characteristics() & Spliterator.SIZED) == 0 ? -1L : spliterator.estimateSize();
    }

    /**
     * Every bit of i must be set, so an i of 0 gives true.
     */
    public static boolean hasCharacteristics(Spliterator spliterator, int i) {
        return (spliterator.characteristics() & i) == i;
    }

    public static Comparator getComparator(Spliterator spliterator) {
        throw new IllegalStateException();
    }
}
