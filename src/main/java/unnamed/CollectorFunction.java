package unnamed;

import java9.util.function.Supplier;
import java9.util.stream.Collectors;

/**
 * Picks one of three collector helpers by type; any type other than 0 or 1 falls through to the
 * last one, so new cases must be added before the fallback.
 */
public final class CollectorFunction
        implements
        java9.util.function.Function {

    public final int type;

    public final Supplier supplier$;

    public CollectorFunction(
            Supplier supplier,
            int n) {
        this.type = n;
        this.supplier$ = supplier;
    }

    @Override
    public java9.util.function.Function andThen(java9.util.function.Function function) {
        // The read of type has no effect; the combinator is the same for every type.
        int n = this.type;
        return FunctionCombinators.andThen(this, function);
    }

    @Override
    public Object apply(Object object) {
        // Type 0 and 1 select dedicated helpers; every other value, including negatives, uses h0.
        switch (this.type) {
            case 0: {
                return Collectors.r0(
                        this.supplier$,
                        object);
            }
            case 1: {
                return Collectors.i0(
                        this.supplier$,
                        object);
            }
        }
        return Collectors.h0(
                this.supplier$,
                object);
    }

    @Override
    public java9.util.function.Function compose(java9.util.function.Function function) {
        int n = this.type;
        return FunctionCombinators.compose(this, function);
    }
}
