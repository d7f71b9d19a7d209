package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * This class tests a value with one of the constant {@link IntentSanitizer.Builder} checks, or for
 * null, depending on the value passed as {@code which}.
 */
@SuppressWarnings("rawtypes")
public final class IntentSanitizerConstantPredicate implements Predicate {

    /**
     * Selects the check: 0 to 10 are the builder's constant checks, any other value tests for null.
     */
    public final int which;

    /**
     * The value passed to test is not looked at by cases 0 to 10.
     */
    public IntentSanitizerConstantPredicate(int which) {
        // which is fixed here and never changes, so for 0 to 10 every call to test gives the same
        // answer.
        this.which = which;
    }

    /**
     * and, or and negate all go through PredicateUtils, so combining works alike for every value
     * of which.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public boolean test(Object obj) {
        // Cases 0 to 10 are the builder's constant checks: its defaults allow nothing, while the
        // ones of allowAnyComponent (7) and of allowExtra with a class only (1) allow everything.
        return switch (which) {
            case 0 -> false;
            case 1 -> true;
            case 2 -> false;
            case 3 -> false;
            case 4 -> false;
            case 5 -> false;
            case 6 -> false;
            case 7 -> true;
            case 8 -> false;
            case 9 -> false;
            case 10 -> false;
            default -> PredicateUtils.isNull(obj);
        };
    }
}
