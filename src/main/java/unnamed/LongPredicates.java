/*
 * Static LongPredicate helpers in two groups. testAnd, testOr and testNot evaluate at once, with
 * && and || skipping right when left alone decides. and, or and negate build wrapper objects whose
 * integer code selects the combination.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.LongPredicate;

/**
 * {@link LongPredicate} utilities.
 */
public final class LongPredicates {

    public static boolean testAnd(LongPredicate left, LongPredicate right, long value) {
        return left.test(value) && right.test(value);
    }

    public static boolean testOr(LongPredicate left, LongPredicate right, long value) {
        return left.test(value) || right.test(value);
    }

    public static boolean testNot(LongPredicate predicate, long value) {
        return !predicate.test(value);
    }

    public static LongPredicate and(LongPredicate left, LongPredicate right) {
        // right is checked for null eagerly, so a missing operand fails here and not at the first
        // test; left is not checked.
        Objects.requireNonNull(right);
        return new CombinedLongPredicate(left, right, 0);
    }

    public static LongPredicate or(LongPredicate left, LongPredicate right) {
        Objects.requireNonNull(right);
        return new CombinedLongPredicate(left, right, 1);
    }

    public static LongPredicate negate(LongPredicate predicate) {
        return new MultiTargetAdapter(predicate, 16);
    }
}
