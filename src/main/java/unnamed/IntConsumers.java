package unnamed;

import java9.util.Objects;
import java9.util.function.IntConsumer;

public final class IntConsumers {

    /**
     * The second consumer is checked for null here, so a missing one fails when the chain is
     * built, not later in accept.
     */
    public static IntConsumer composeIntConsumer(IntConsumer intConsumer, IntConsumer intConsumer2) {
        Objects.requireNonNull(intConsumer2);
        return new IntConsumerDispatch(intConsumer, intConsumer2, 0);
    }

    public static void acceptBoth(IntConsumer intConsumer, IntConsumer intConsumer2, int i) {
        // Order is fixed: first, then second; if first throws, second does not run.
        intConsumer.accept(i);
        intConsumer2.accept(i);
    }
}
