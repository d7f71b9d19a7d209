package unnamed;

import java9.util.Objects;
import java9.util.function.IntPredicate;

public final class IntPredicates {
    public static IntPredicate negate(IntPredicate intPredicate) {
        // The code 14 selects the negating behaviour of the shared adapter.
        return new MultiTargetAdapter(intPredicate, 14);
    }

    public static boolean testOr(IntPredicate intPredicate, IntPredicate intPredicate2, int i) {
        // Short-circuits, so the second predicate is not evaluated when the first matches.
        return intPredicate.test(i) || intPredicate2.test(i);
    }

    public static IntPredicate and(IntPredicate first, IntPredicate second) {
        Objects.requireNonNull(second);
        // Code 0 composes with logical AND and code 1 with OR; only the second predicate is
        // null-checked.
        return new IntPredicateChain(first, second, 0);
    }

    public static IntPredicate or(IntPredicate first, IntPredicate second) {
        Objects.requireNonNull(second);
        return new IntPredicateChain(first, second, 1);
    }

    public static boolean testNot(IntPredicate intPredicate, int i) {
        return !intPredicate.test(i);
    }

    public static boolean testAnd(IntPredicate intPredicate, IntPredicate intPredicate2, int i) {
        return intPredicate.test(i) && intPredicate2.test(i);
    }
}
