package unnamed;

import java9.util.function.Supplier;

/**
 * The downstream container factory of Collectors' grouping collectors, one type for each of the
 * three; any type other than 0 or 1 falls through to the last one, so new cases must be added
 * before the fallback.
 */
public final class CollectorFunction
        implements
        java9.util.function.Function {

    public final int type;

    public final Supplier supplier;

    public CollectorFunction(
            Supplier supplier,
            int type) {
        this.type = type;
        this.supplier = supplier;
    }

    @Override
    public java9.util.function.Function andThen(java9.util.function.Function function) {
        return FunctionCombinators.andThen(this, function);
    }

    @Override
    public Object apply(Object object) {
        // Every type ignores the key and makes a new container, as computeIfAbsent's mapping
        // functions in groupingBy and groupingByConcurrent do.
        switch (this.type) {
            case 0: {
                return this.supplier.get();
            }
            case 1: {
                return this.supplier.get();
            }
        }
        return this.supplier.get();
    }

    @Override
    public java9.util.function.Function compose(java9.util.function.Function function) {
        return FunctionCombinators.compose(this, function);
    }
}
