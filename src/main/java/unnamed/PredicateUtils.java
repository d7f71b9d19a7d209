/*
 * Static helpers that build and evaluate androidx Predicates. Factory methods wrap their inputs in
 * ComponentUriPredicate, CombinedPredicate or IntentSanitizerConstantPredicate objects selected by
 * an int mode, and the test methods evaluate the combinations directly. Only the second predicate
 * of and and or, and the argument of not, are checked with requireNonNull.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils {

    public static boolean isNull(Object o) {
        return o == null;
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqualTo(@SuppressLint("MissingNullability") Object target) {
        // A null target gets a constant predicate with mode 11 and is not stored, while a non-null
        // target is kept in a ComponentUriPredicate with mode 1.
        return (target == null) ? new IntentSanitizerConstantPredicate(11) : new ComponentUriPredicate(target,1);
    }

    public static boolean objectsEqual(Object target, Object obj) {
        // Throws NullPointerException when target is null.
        return target.equals(obj);
    }

    @SuppressLint("MissingNullability")
    public static Predicate negate(Predicate predicate) {
        return new ComponentUriPredicate(predicate,2);
    }

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate predicate, @SuppressLint("MissingNullability") Predicate other) {
        // The first predicate is not checked here, only other.
        Objects.requireNonNull(other);
        // Mode 1 marks the and combination and mode 0 marks or; swapping them swaps the logic.
        return new CombinedPredicate(predicate, other, 1);
    }

    public static boolean testAnd(Predicate predicate, Predicate other, Object obj) {
        // Short-circuits: other runs only when predicate passes.
        return predicate.test(obj) && other.test(obj);
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate predicate, @SuppressLint("MissingNullability") Predicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(predicate, other, 0);
    }

    public static boolean testOr(Predicate predicate, Predicate other, Object obj) {
        // Short-circuits: other runs only when predicate fails.
        return predicate.test(obj) || other.test(obj);
    }

    public static boolean testNot(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // Uses the predicate's own negate, not the negate helper above, and the cast to
        // Predicate<T> is unchecked.
        return (Predicate<T>) predicate.negate();
    }
}
