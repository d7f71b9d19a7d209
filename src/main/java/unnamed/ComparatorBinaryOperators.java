/*
 * Picks the lesser or greater of two values by a Comparator, either directly or through
 * BinaryOperator objects that are built after an eager null check.
 */
package unnamed;

import java.util.Comparator;

import java9.util.Objects;
import java9.util.function.BinaryOperator;

public final class ComparatorBinaryOperators {
    /**
     * On a tie, compare returns 0, so both minOf and maxOf return first.
     */
    public static Object minOf(Comparator comparator, Object first, Object second) {
        return comparator.compare(first, second) > 0 ? second : first;
    }

    public static Object maxOf(Comparator comparator, Object first, Object second) {
        return comparator.compare(first, second) < 0 ? second : first;
    }

    /**
     * A null comparator fails here rather than when the operator is later applied.
     */
    public static <T> BinaryOperator<T> maxOperator(Comparator<? super T> comparator) {
        Objects.requireNonNull(comparator);
        return new ComparatorOperator(comparator, 1);
    }

    public static <T> BinaryOperator<T> minOperator(Comparator<? super T> comparator) {
        Objects.requireNonNull(comparator);
        return new ComparatorOperator(comparator, 0);
    }
}
