/*
 * Static helpers for composing int operators. andThen and compose reject a null other, then wrap
 * the pair in a ComposedOperator tagged 0 or 1. applyAndThen and applyCompose run the two orders:
 * with operator x+1 and other x*2, applyAndThen on 3 gives 8 and applyCompose gives 7.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.IntUnaryOperator;

public final class IntUnaryOperators {
    public static IntUnaryOperator andThen(IntUnaryOperator operator, IntUnaryOperator other) {
        Objects.requireNonNull(other);
        return new ComposedOperator(operator, other, 0);
    }

    public static int applyAndThen(IntUnaryOperator operator, IntUnaryOperator other, int i) {
        return other.applyAsInt(operator.applyAsInt(i));
    }

    public static int applyCompose(IntUnaryOperator operator, IntUnaryOperator other, int i) {
        return operator.applyAsInt(other.applyAsInt(i));
    }

    public static IntUnaryOperator compose(IntUnaryOperator operator, IntUnaryOperator other) {
        Objects.requireNonNull(other);
        return new ComposedOperator(operator, other, 1);
    }

    public static IntUnaryOperator identity() {
        return new FunctionAdapter(23);
    }

    public static int passThrough(int i) {
        return i;
    }
}
