package unnamed;

import java9.util.Objects;
import java9.util.function.DoubleConsumer;

/**
 * DoubleConsumer's default andThen, written as statics.
 */
public final class DoubleConsumerSupport {

    /**
     * The second consumer is checked for null here, so a missing one fails when the chain is
     * built, not later in accept.
     */
    public static DoubleConsumer andThen(DoubleConsumer first, DoubleConsumer second) {
        Objects.requireNonNull(second);
        // first is not checked here, so a null first is accepted when the chain is built.
        return new DoubleConsumerChain(first, second);
    }

    public static void acceptBoth(DoubleConsumer first, DoubleConsumer second, double value) {
        // First, then second; if first throws, second does not run.
        first.accept(value);
        second.accept(value);
    }
}
