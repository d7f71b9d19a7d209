package unnamed;

import java9.util.function.Consumer;
import java9.util.function.IntConsumer;
import java9.util.stream.Sink;

/**
 * Adapts a plain IntConsumer into a stream Sink.OfInt; only int values reach the wrapped consumer.
 */
public final  class IntConsumerSink implements Sink.OfInt {
    public final IntConsumer consumer;

    public IntConsumerSink(IntConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(int value) {
        consumer.accept(value);
    }

    /**
     * Long, double and Object values are handed to shared helpers rather than to the consumer.
     */
    @Override
    public final void accept(long value) {
        java9.util.stream.y.c(this, value);
    }

    @Override
    public final void accept(double value) {
        java9.util.stream.y.a(this, value);
    }

    @Override
    public final void accept(Object value) {
        IntSinkHelper.acceptObject(this, value);
    }

    @Override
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
     * Size, end and cancellation signals go to shared helpers; the wrapped consumer never sees
     * them.
     */
    @Override
    public final void begin(long size) {
        java9.util.stream.y.d(this, size);
    }

    @Override
    public final void end() {
        java9.util.stream.y.f(this);
    }

    @Override
    public final boolean cancellationRequested() {
        return java9.util.stream.y.e(this);
    }
}
