/*
 * Static adapters around a PrimitiveIterator.OfInt. They either pull one value, boxed through next
 * or through nextInt and autoboxing, or push every remaining value into a consumer.
 */
package unnamed;

import java9.util.Objects;
import java9.util.PrimitiveIterator;
import java9.util.function.Consumer;
import java9.util.function.IntConsumer;

public final class IntIterators {

    public static void forEachRemainingInt(PrimitiveIterator.OfInt iterator, Object consumer) {
        // The cast throws ClassCastException when consumer is not an IntConsumer.
        iterator.forEachRemaining((IntConsumer) consumer);
    }

    public static Object nextObject(PrimitiveIterator.OfInt iterator) {
        return iterator.next();
    }

    public static Integer nextBoxedInt(PrimitiveIterator.OfInt iterator) {
        return iterator.nextInt();
    }

    public static void forEachRemainingChecked(
            PrimitiveIterator.OfInt iterator, IntConsumer action) {
        Objects.requireNonNull(action);
        while (iterator.hasNext()) action.accept(iterator.nextInt());
    }

    public static void forEachRemainingAdapted(
            PrimitiveIterator.OfInt iterator, Consumer action) {
        // An IntConsumer is passed straight through, so no ints are boxed. Any other Consumer gets
        // each int boxed through the method reference.
        if (action instanceof IntConsumer) {
            iterator.forEachRemaining((IntConsumer) action);
        }
        else {
            Objects.requireNonNull(action);
            iterator.forEachRemaining((IntConsumer) action::accept);
        }
    }
}
