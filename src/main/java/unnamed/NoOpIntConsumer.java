package unnamed;

import java9.util.function.IntConsumer;

/**
 * IntConsumer that ignores each value, like the library's empty stream consumers.
 */
public final class NoOpIntConsumer implements IntConsumer {
    /**
     * Each value is dropped, so andThen's result acts as the given consumer alone.
     */
    @Override
    public final void accept(int value) {
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        // Composition is delegated so that this consumer runs before the given one.
        return IntConsumers.composeIntConsumer(this, intConsumer);
    }
}
