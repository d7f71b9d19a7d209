package unnamed;

import java9.util.Objects;
import java9.util.function.Predicate;

/**
 * Predicate's default and static methods, written as statics. PredicateWrapper kind 0 is the
 * AND form and kind 1 the OR form.
 */
public final class PredicateOps {

    /**
     * Only other is checked for null here; a null predicate fails later, in test.
     */
    public static Predicate and(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new PredicateWrapper(predicate, other, 0);
    }

    public static Predicate negate(Predicate predicate) {
        // predicate is not checked here; a null one throws NullPointerException only when the
        // negation is tested.
        return t -> testNot(predicate, t);
    }

    /**
     * As in and, only other is checked now; a null predicate fails later, in test.
     */
    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new PredicateWrapper(predicate, other, 1);
    }

    public static boolean testAnd(Predicate predicate, Predicate other, Object t) {
        // Short-circuits: other runs only when predicate passes.
        return predicate.test(t) && other.test(t);
    }

    public static boolean testOr(Predicate predicate, Predicate other, Object t) {
        // Short-circuits: other runs only when predicate fails.
        return predicate.test(t) || other.test(t);
    }

    public static boolean testNot(Predicate predicate, Object t) {
        return !predicate.test(t);
    }

    public static boolean equalsTarget(Object target, Object t) {
        // Throws NullPointerException when target is null.
        return target.equals(t);
    }
}
