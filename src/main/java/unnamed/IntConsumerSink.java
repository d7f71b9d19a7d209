package unnamed;

import java9.util.function.Consumer;
import java9.util.function.IntConsumer;

/**
 * Adapts a plain IntConsumer into a stream Sink.OfInt; only int values reach the wrapped consumer.
 * Sink is package-private in the library, so its members stand here without the interface.
 */
public final  class IntConsumerSink implements IntConsumer, Consumer {
    public final IntConsumer consumer;

    public IntConsumerSink(IntConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(int value) {
        consumer.accept(value);
    }

    /**
     * Long and double values are rejected, as the Sink defaults reject them; Object values are
     * handed to a shared helper rather than to the consumer.
     */
    // java9.util.stream.Sink
    public final void accept(long value) {
        throw new IllegalStateException("called wrong accept method");
    }

    // java9.util.stream.Sink
    public final void accept(double value) {
        throw new IllegalStateException("called wrong accept method");
    }

    @Override
    public final void accept(Object value) {
        IntSinkHelper.acceptObject(this, value);
    }

    // java9.util.stream.Sink.OfInt
    public final void accept(Integer value) {
        IntSinkHelper.acceptBoxed(this, value);
    }

    @Override
    public final IntConsumer andThen(IntConsumer after) {
        return IntConsumers.composeIntConsumer(this, after);
    }

    @Override
    public final Consumer andThen(Consumer after) {
        return ConsumerChains.composeConsumer(this, after);
    }

    /**
     * Size, end and cancellation signals do what the Sink defaults do; the wrapped consumer never
     * sees them.
     */
    // java9.util.stream.Sink
    public final void begin(long size) {
    }

    // java9.util.stream.Sink
    public final void end() {
    }

    // java9.util.stream.Sink
    public final boolean cancellationRequested() {
        return false;
    }
}
