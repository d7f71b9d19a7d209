/*
 * Composes two BiConsumers so that both run on the same pair of arguments, first and then second.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.BiConsumer;

public final class BiConsumers {
    public static BiConsumer andThen(BiConsumer first, BiConsumer second) {
        // A null second fails here, when composing, not at the first accept.
        Objects.requireNonNull(second);
        return new BiConsumerDispatch(first, second, 0);
    }

    public static void acceptBoth(BiConsumer first, BiConsumer second, Object obj, Object obj2) {
        // If first throws, second never runs.
        first.accept(obj, obj2);
        second.accept(obj, obj2);
    }
}
