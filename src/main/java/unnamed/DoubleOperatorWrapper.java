/*
 * Wraps two double operators in one DoubleUnaryOperator whose kind picks which DoubleOperators
 * helper combines them when a value is applied. The andThen and compose methods chain further
 * operators onto this wrapper through DoubleOperators, whatever the kind.
 */
package unnamed;

import java9.util.function.DoubleUnaryOperator;

public final class DoubleOperatorWrapper implements DoubleUnaryOperator {
    public final DoubleUnaryOperator first;

    public final DoubleUnaryOperator second;

    public final int kind;

    public DoubleOperatorWrapper(DoubleUnaryOperator first, DoubleUnaryOperator second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // Only 0 selects applyAndThen; every other value, negatives included, reaches
        // applyCompose, and both get first, second and the operand in that same order.
        switch (kind) {
            case 0:
                return DoubleOperators.applyAndThen(first, second, operand);
            default:
                return DoubleOperators.applyCompose(first, second, operand);
        }
    }

    @Override
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator after) {
        switch (kind) {
            case 0:
            default:
                // Both labels share one branch, so kind has no effect on chaining.
                return DoubleOperators.andThenOperator(this, after);
        }
    }

    @Override
    public final DoubleUnaryOperator compose(DoubleUnaryOperator before) {
        switch (kind) {
            case 0:
            default:
                // As with andThen, the kind value is ignored here.
                return DoubleOperators.composeOperator(this, before);
        }
    }
}
