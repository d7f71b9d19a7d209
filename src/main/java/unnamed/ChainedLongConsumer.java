/*
 * Long consumer that passes each value to two stored consumers through LongConsumers.acceptBoth,
 * and chains a further consumer by wrapping itself with LongConsumers.andThen.
 */
package unnamed;

import java9.util.function.LongConsumer;

public final class ChainedLongConsumer implements LongConsumer {
    public ChainedLongConsumer(LongConsumer first, LongConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(long value) {
        LongConsumers.acceptBoth(first, second, value);
    }

    @Override
    public final LongConsumer andThen(LongConsumer after) {
        return LongConsumers.andThen(this, after);
    }

    public final LongConsumer first;
    public final LongConsumer second;
}
