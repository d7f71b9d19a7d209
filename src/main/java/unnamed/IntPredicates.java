/*
 * Static combinators for java9 IntPredicates: some build composed predicates, and others evaluate
 * the combined test directly.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.IntPredicate;

public final class IntPredicates {
    public static IntPredicate negate(IntPredicate predicate) {
        return new MultiTargetAdapter(predicate, 14);
    }

    public static boolean testOr(IntPredicate first, IntPredicate second, int value) {
        // Short-circuits: second is not called when first already accepts value.
        return first.test(value) || second.test(value);
    }

    public static IntPredicate and(IntPredicate first, IntPredicate second) {
        // A null second fails here, at composition time; IntPredicateChain gets selector 0 here
        // and selector 1 in or.
        Objects.requireNonNull(second);
        return new IntPredicateChain(first, second, 0);
    }

    public static IntPredicate or(IntPredicate first, IntPredicate second) {
        Objects.requireNonNull(second);
        return new IntPredicateChain(first, second, 1);
    }

    public static boolean testNot(IntPredicate predicate, int value) {
        return !predicate.test(value);
    }

    public static boolean testAnd(IntPredicate first, IntPredicate second, int value) {
        // second runs only when first accepts value.
        return first.test(value) && second.test(value);
    }
}
