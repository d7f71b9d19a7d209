/*
 * Holds two long predicates and a mode fixed at construction. test hands both predicates and the
 * value to the LongPredicates helper that the mode picks. and, or and negate each wrap this
 * instance in a new LongPredicates combinator rather than changing it, so the fields never change
 * after construction.
 */
package unnamed;

import java9.util.function.LongPredicate;

/**
 * Mode 0 is short-circuit AND and any other mode is short-circuit OR over two long predicates, as
 * LongPredicates builds them.
 */
public final class CombinedLongPredicate implements LongPredicate {
    public final int mode;
    public final LongPredicate first;
    public final LongPredicate second;

    public CombinedLongPredicate(LongPredicate first, LongPredicate second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final LongPredicate and(LongPredicate other) {
        return LongPredicates.and(this, other);
    }

    @Override
    public final LongPredicate negate() {
        switch (mode) {
            case 0:
            default:
                return LongPredicates.negate(this);
        }
    }

    @Override
    public final LongPredicate or(LongPredicate other) {
        return LongPredicates.or(this, other);
    }

    @Override
    public final boolean test(long value) {
        // Mode 0 calls testAnd here, while in CombinedBiPredicate mode 0 means either; mode
        // numbers therefore cannot be shared between the two classes.
        switch (mode) {
            case 0:
                return LongPredicates.testAnd(this.first, this.second, value);
            default:
                return LongPredicates.testOr(this.first, this.second, value);
        }
    }
}
