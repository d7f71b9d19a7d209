/*
 * Joins two bi-predicates by mode: mode 0 passes if either passes, and any other mode passes only
 * if both pass. This matches BiPredicates.or building mode 0 and BiPredicates.and building mode 1.
 * and, or and negate wrap this object in a new combinator instead of changing it, so each chained
 * call adds one layer of nesting.
 */
package unnamed;

import java9.util.function.BiPredicate;

public final class CombinedBiPredicate implements BiPredicate {
    public final int mode;
    public final BiPredicate first;
    public final BiPredicate second;

    public CombinedBiPredicate(BiPredicate first, BiPredicate second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final BiPredicate and(BiPredicate other) {
        return BiPredicates.and(this, other);
    }

    @Override
    public final BiPredicate negate() {
        switch (mode) {
            case 0:
            default:
                return BiPredicates.negate(this);
        }
    }

    @Override
    public final BiPredicate or(BiPredicate other) {
        return BiPredicates.or(this, other);
    }

    @Override
    public final boolean test(Object t, Object u) {
        switch (mode) {
            case 0:
                return BiPredicates.testEither(this.first, this.second, t, u);
            default:
                return BiPredicates.testBoth(this.first, this.second, t, u);
        }
    }
}
