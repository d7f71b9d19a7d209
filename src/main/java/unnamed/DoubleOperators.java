/*
 * Static bodies for composing double operators. The two factory methods null-check the second
 * operator and hand both to a wrapper tagged 0 or 1, while applyAndThen and applyCompose run the
 * two call orders.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.DoubleUnaryOperator;

public final class DoubleOperators {

    public static DoubleUnaryOperator andThenOperator(DoubleUnaryOperator first, DoubleUnaryOperator after) {
        Objects.requireNonNull(after);
        return new DoubleOperatorWrapper(first, after, 0);
    }

    public static DoubleUnaryOperator composeOperator(DoubleUnaryOperator first, DoubleUnaryOperator before) {
        Objects.requireNonNull(before);
        return new DoubleOperatorWrapper(first, before, 1);
    }

    public static double applyAndThen(DoubleUnaryOperator first, DoubleUnaryOperator second, double input) {
        // With first x+1 and second x*2, input 3 gives (3+1)*2 = 8 here, while applyCompose gives
        // 3*2+1 = 7.
        return second.applyAsDouble(first.applyAsDouble(input));
    }

    public static double applyCompose(DoubleUnaryOperator first, DoubleUnaryOperator second, double input) {
        return first.applyAsDouble(second.applyAsDouble(input));
    }

    public static DoubleUnaryOperator identityOperator() {
        return new DispatchAdapter(11);
    }

    public static double identityValue(double d) {
        return d;
    }
}
