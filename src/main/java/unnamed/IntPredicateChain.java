/*
 * Combines two IntPredicates into one, with the combination fixed by kind at construction. Further
 * and, or and negate calls wrap the whole chain in new composites through IntPredicates, so
 * combinations nest as trees.
 */
package unnamed;

import java9.util.function.IntPredicate;

/**
 * Kind 0 tests first AND second; any other kind tests OR, as IntPredicates builds them.
 */
public final class IntPredicateChain implements IntPredicate {

    public final int kind;
    public final IntPredicate first;
    public final IntPredicate second;

    public IntPredicateChain(IntPredicate first, IntPredicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Here and in negate and or, both branches make the same call; kind only matters in test.
     */
    @Override
    public final IntPredicate and(IntPredicate intPredicate) {
        switch (this.kind) {
            case 0:
                return IntPredicates.and(this, intPredicate);
            default:
                return IntPredicates.and(this, intPredicate);
        }
    }

    @Override
    public final IntPredicate negate() {
        switch (this.kind) {
            case 0:
                return IntPredicates.negate(this);
            default:
                return IntPredicates.negate(this);
        }
    }

    @Override
    public final IntPredicate or(IntPredicate intPredicate) {
        switch (this.kind) {
            case 0:
                return IntPredicates.or(this, intPredicate);
            default:
                return IntPredicates.or(this, intPredicate);
        }
    }

    @Override
    public final boolean test(int i) {
        // Kind 0 evaluates through testAnd and any other kind through testOr, with the same stored
        // pair and value; a negative kind counts as OR.
        switch (this.kind) {
            case 0:
                return IntPredicates.testAnd(this.first, this.second, i);
            default:
                return IntPredicates.testOr(this.first, this.second, i);
        }
    }
}
