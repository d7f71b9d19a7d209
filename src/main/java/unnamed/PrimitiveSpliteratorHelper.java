/*
 * Static helpers that drain or split a primitive spliterator.
 */
package unnamed;

import java9.util.Spliterator;

public final class PrimitiveSpliteratorHelper {

    public static void forEachRemaining(Spliterator.OfPrimitive spliterator, Object consumer) {
        // Calls tryAdvance until it returns false, passing every remaining element to the
        // consumer.
        do {
        } while (spliterator.tryAdvance(consumer));
    }

    public static Spliterator split(Spliterator.OfPrimitive spliterator) {
        return spliterator.trySplit();
    }
}
