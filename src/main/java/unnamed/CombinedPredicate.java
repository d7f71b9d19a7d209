package unnamed;

import androidx.core.util.Predicate;

/**
 * Joins two predicates: kind 1 passes when both pass, any other kind when either passes. Both
 * short-circuit, so the second predicate may not run.
 */
@SuppressWarnings("rawtypes")
public final class CombinedPredicate implements Predicate {

    public final Predicate first;

    public final Predicate second;

    /**
     * Fixed at construction. Only exactly 1 means AND, so 0 or a negative kind means OR.
     */
    public final int kind;

    public CombinedPredicate(Predicate first, Predicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object obj) {
        switch (kind) {
            case 1:
                return PredicateUtils.testAnd(first, second, obj);
            default:
                return PredicateUtils.testOr(first, second, obj);
        }
    }
}
