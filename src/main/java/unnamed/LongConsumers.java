/*
 * andThen wraps two long consumers in a ChainedLongConsumer. acceptBoth gives one value to first
 * and then to second, so if first throws, second is never called.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.LongConsumer;

public final class LongConsumers {
    public static LongConsumer andThen(LongConsumer first, LongConsumer after) {
        Objects.requireNonNull(after);
        return new ChainedLongConsumer(first, after);
    }

    public static void acceptBoth(LongConsumer first, LongConsumer second, long value) {
        first.accept(value);
        second.accept(value);
    }
}
