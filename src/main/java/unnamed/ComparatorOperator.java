/*
 * Binary operator whose kind is fixed at construction and chooses between the minOf and maxOf
 * helpers. Both helpers get the stored comparator and the two operands in their given order.
 * andThen wraps this operator through BiFunctions.
 */
package unnamed;

import java.util.Comparator;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

/**
 * Binary operator that picks the lesser or the greater of two values by the stored comparator.
 */
public final class ComparatorOperator implements BinaryOperator {

    public final Comparator comparator;
    public final int kind;

    public ComparatorOperator(Comparator comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public Object apply(Object left, Object right) {
        // Kind 0 goes to minOf; every other value, not only 1, falls to maxOf.
        return switch (kind) {
            case 0 -> ComparatorBinaryOperators.minOf(comparator, left, right);
            // 1
            default -> ComparatorBinaryOperators.maxOf(comparator, left, right);
        };
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunctions.andThen(this, after);
    }
}
