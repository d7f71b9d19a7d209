/*
 * Static LongUnaryOperator building blocks: an identity, chaining in either order, and operator
 * factories that check their second argument eagerly.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.LongUnaryOperator;

public final class LongUnaryOperators {
    public static long identityValue(long operand) {
        return operand;
    }

    /**
     * The operator runs first: with operator x+1, other x*2 and operand 3, the result is (3+1)*2 =
     * 8.
     */
    public static long applyAndThen(LongUnaryOperator operator, LongUnaryOperator other, long operand) {
        return other.applyAsLong(operator.applyAsLong(operand));
    }

    /**
     * The order is reversed: the same example gives 3*2+1 = 7.
     */
    public static long applyCompose(LongUnaryOperator operator, LongUnaryOperator other, long operand) {
        return operator.applyAsLong(other.applyAsLong(operand));
    }

    /**
     * Only other is null-checked, so a null operator is not caught here.
     */
    public static LongUnaryOperator andThen(LongUnaryOperator operator, LongUnaryOperator other) {
        Objects.requireNonNull(other);
        return new LongUnaryChain(operator, other, 0);
    }

    public static LongUnaryOperator compose(LongUnaryOperator operator, LongUnaryOperator other) {
        Objects.requireNonNull(other);
        return new LongUnaryChain(operator, other, 1);
    }

    public static LongUnaryOperator identity() {
        // Returns an identity operator; the LongFunctionAdapter instance is selected by the argument 13.
        return new LongFunctionAdapter(13);
    }
}
