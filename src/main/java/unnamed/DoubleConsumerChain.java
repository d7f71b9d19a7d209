/*
 * DoubleConsumer that stores two consumers and hands both accept and andThen to
 * DoubleConsumerSupport.
 */
package unnamed;

import java9.util.function.DoubleConsumer;

public final class DoubleConsumerChain implements DoubleConsumer {
    public final DoubleConsumer first;
    public final DoubleConsumer second;

    public DoubleConsumerChain(DoubleConsumer first, DoubleConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(double v) {
        // Both stored consumers receive the same value v through acceptBoth.
        DoubleConsumerSupport.acceptBoth(this.first, this.second, v);
    }

    @Override
    public final DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        // Passes the whole chain as the base, so further chaining builds on both stored consumers.
        return DoubleConsumerSupport.andThen(this, doubleConsumer);
    }
}
