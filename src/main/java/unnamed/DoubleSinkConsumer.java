package unnamed;

import java9.util.function.DoubleConsumer;

/**
 * Ignores each double, like the library's empty stream consumers; andThen chains another consumer
 * after this one.
 */
public final class DoubleSinkConsumer
        implements
        DoubleConsumer {

    @Override
    public void accept(double d) {
    }

    @Override
    public DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return DoubleConsumerSupport.andThen(
                this,
                doubleConsumer);
    }
}
