package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.Function;
import java9.util.stream.Collectors;

/**
 * Function applying a finisher to a grouping result map; kind 0 expects a Map, others a
 * ConcurrentMap.
 */
public final class CollectorFunction2 implements Function {
    public final int kind;

    public final Function finisher;

    public CollectorFunction2(Function function, int i) {
        this.kind = i;
        this.finisher = function;
    }

    @Override
    public final Function andThen(Function function) {
        // Both branches compose identically; kind does not affect chaining.
        switch (this.kind) {
            case 0:
                return FunctionCombinators.andThen(this, function);
            default:
                return FunctionCombinators.andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Passing a plain Map with non-zero kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Collectors.c0(this.finisher, (Map) obj);
            default:
                return Collectors.b0(this.finisher, (ConcurrentMap) obj);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0:
                return FunctionCombinators.compose(this, function);
            default:
                return FunctionCombinators.compose(this, function);
        }
    }
}
