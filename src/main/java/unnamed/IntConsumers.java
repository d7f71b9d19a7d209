/*
 * Builds and runs two-step IntConsumer chains in which the first consumer sees each value before
 * the second.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.IntConsumer;

public final class IntConsumers {

    public static IntConsumer composeIntConsumer(IntConsumer first, IntConsumer second) {
        // A null second is rejected here; first is not checked.
        Objects.requireNonNull(second);
        return new IntConsumerDispatch(first, second, 0);
    }

    public static void acceptBoth(IntConsumer first, IntConsumer second, int value) {
        first.accept(value);
        second.accept(value);
    }
}
