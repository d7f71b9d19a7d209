package unnamed;

import java9.util.function.DoubleConsumer;

/**
 * Passes each double to a stream helper; andThen chains another consumer after this one.
 */
public final class DoubleSinkConsumer
        implements
        DoubleConsumer {

    @Override
    public void accept(double d) {
        java9.util.stream.t.j(
                d);
    }

    @Override
    public DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return DoubleConsumerCompose.andThen(
                this,
                doubleConsumer);
    }
}
