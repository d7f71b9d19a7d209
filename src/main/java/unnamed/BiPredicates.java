package unnamed;

import java9.util.Objects;
import java9.util.function.BiPredicate;

/**
 * Static combinators; mode 1 builds AND and mode 0 builds OR, matching CombinedBiPredicate.test.
 */
public final class BiPredicates {
    public static BiPredicate and(BiPredicate biPredicate, BiPredicate biPredicate2) {
        // Only the second predicate is null-checked here; a null first fails when tested.
        Objects.requireNonNull(biPredicate2);
        return new CombinedBiPredicate(biPredicate, biPredicate2, 1);
    }

    public static BiPredicate negate(BiPredicate predicate) {
        // Wraps the predicate for negation with mode 1.
        return new MultiTargetAdapter(predicate, 1);
    }

    public static BiPredicate or(BiPredicate biPredicate, BiPredicate biPredicate2) {
        Objects.requireNonNull(biPredicate2);
        return new CombinedBiPredicate(biPredicate, biPredicate2, 0);
    }

    public static boolean testBoth(BiPredicate biPredicate, BiPredicate biPredicate2, Object obj, Object obj2) {
        // The second predicate is skipped once the first is false.
        return biPredicate.test(obj, obj2) && biPredicate2.test(obj, obj2);
    }

    public static boolean testNegated(BiPredicate biPredicate, Object obj, Object obj2) {
        return !biPredicate.test(obj, obj2);
    }

    public static boolean testEither(BiPredicate biPredicate, BiPredicate biPredicate2, Object obj, Object obj2) {
        // The second predicate is skipped once the first is true.
        return biPredicate.test(obj, obj2) || biPredicate2.test(obj, obj2);
    }
}
