package unnamed;

import java9.util.Objects;
import java9.util.function.DoublePredicate;

/**
 * DoublePredicate's default methods, written as statics. DoublePredicateWrapper kind 0 is the OR
 * form and kind 1 the AND form.
 */
public final class DoublePredicates {

    /**
     * Only other is checked for null here; a null predicate fails later, in test.
     */
    public static DoublePredicate and(DoublePredicate predicate, DoublePredicate other) {
        Objects.requireNonNull(other);
        return new DoublePredicateWrapper(predicate, other, 1);
    }

    public static DoublePredicate negate(DoublePredicate predicate) {
        // Nothing is checked here; a null predicate throws only when test is called.
        return value -> testNot(predicate, value);
    }

    public static DoublePredicate or(DoublePredicate predicate, DoublePredicate other) {
        // As in and, the predicate itself is not checked.
        Objects.requireNonNull(other);
        return new DoublePredicateWrapper(predicate, other, 0);
    }

    public static boolean testAnd(DoublePredicate predicate, DoublePredicate other, double value) {
        // Short-circuits: other runs only when predicate passes.
        return predicate.test(value) && other.test(value);
    }

    public static boolean testOr(DoublePredicate predicate, DoublePredicate other, double value) {
        // Short-circuits: other runs only when predicate fails.
        return predicate.test(value) || other.test(value);
    }

    public static boolean testNot(DoublePredicate predicate, double value) {
        return !predicate.test(value);
    }
}
