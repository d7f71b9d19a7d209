/*
 * Implements IntConsumer with a kind field that chooses between chaining two IntConsumers and
 * filling one slot of an array from an index-based generator. Kinds 1 to 4 handle Object, double,
 * long and int arrays, with the array in first and the generator in second, so calling accept once
 * for each index fills the whole array. andThen always wraps this instance in a new kind 0 chain.
 */
package unnamed;

import java9.util.function.IntConsumer;
import java9.util.function.IntFunction;
import java9.util.function.IntToDoubleFunction;
import java9.util.function.IntToLongFunction;
import java9.util.function.IntUnaryOperator;

public final class IntConsumerDispatch implements IntConsumer {

    /**
     * Fixed at construction; any value outside 0 to 3 takes the int array branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public IntConsumerDispatch(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(int i) {
        switch (this.kind) {
            case 0:
                // Runs first and then second with the same index.
                IntConsumers.acceptBoth((IntConsumer) this.first, (IntConsumer) this.second, i);
                return;
            case 1:
                // Kinds 1 to 4 pair an array with a per-index generator and set element i, as
                // J8Arrays.parallelSetAll does; the cast fails with ClassCastException if the pair
                // does not match the kind.
                ((Object[]) this.first)[i] = ((IntFunction) this.second).apply(i);
                return;
            case 2:
                ((double[]) this.first)[i] = ((IntToDoubleFunction) this.second).applyAsDouble(i);
                return;
            case 3:
                ((long[]) this.first)[i] = ((IntToLongFunction) this.second).applyAsLong(i);
                return;
            default:
                ((int[]) this.first)[i] = ((IntUnaryOperator) this.second).applyAsInt(i);
                return;
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        switch (this.kind) {
            case 0:
                return IntConsumers.composeIntConsumer(this, intConsumer);
            case 1:
                return IntConsumers.composeIntConsumer(this, intConsumer);
            case 2:
                return IntConsumers.composeIntConsumer(this, intConsumer);
            case 3:
                return IntConsumers.composeIntConsumer(this, intConsumer);
            default:
                return IntConsumers.composeIntConsumer(this, intConsumer);
        }
    }
}
