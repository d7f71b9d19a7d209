/*
 * Static combinators for two-argument predicates. and and or wrap both predicates in a
 * CombinedBiPredicate, with mode 1 for and and mode 0 for or; that object's test calls testBoth or
 * testEither. Both helpers use Java's && and ||, so the second predicate runs only when the first
 * does not settle the result.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.BiPredicate;

public final class BiPredicates {
    public static BiPredicate and(BiPredicate first, BiPredicate second) {
        // Only the second predicate is null-checked here; a null first predicate fails only when
        // test is called on the result.
        Objects.requireNonNull(second);
        return new CombinedBiPredicate(first, second, 1);
    }

    public static BiPredicate negate(BiPredicate predicate) {
        return new MultiTargetAdapter(predicate, 1);
    }

    public static BiPredicate or(BiPredicate first, BiPredicate second) {
        Objects.requireNonNull(second);
        return new CombinedBiPredicate(first, second, 0);
    }

    public static boolean testBoth(BiPredicate first, BiPredicate second, Object obj, Object obj2) {
        return first.test(obj, obj2) && second.test(obj, obj2);
    }

    public static boolean testNegated(BiPredicate predicate, Object obj, Object obj2) {
        return !predicate.test(obj, obj2);
    }

    public static boolean testEither(BiPredicate first, BiPredicate second, Object obj, Object obj2) {
        return first.test(obj, obj2) || second.test(obj, obj2);
    }
}
