package unnamed;

import java9.util.function.IntConsumer;

/**
 * IntConsumer that hands each value to a single static stream helper.
 */
public final class IntConsumerImpl implements IntConsumer {
    @Override
    public final void accept(int value) {
        java9.util.stream.u.j(value);
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        // Composition is delegated so that this consumer runs before the given one.
        return IntConsumerCombinators.composeIntConsumer(this, intConsumer);
    }
}
