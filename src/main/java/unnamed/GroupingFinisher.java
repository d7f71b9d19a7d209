/*
 * Function that finishes a grouping result by running the stored finisher over the values of the
 * map it receives. It returns that same map object rather than a new one. Kind 0 uses the
 * plain-Map replaceAll and every other kind uses the ConcurrentMap one. andThen and compose
 * delegate identically for both kinds.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;
import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.Function;

public final class GroupingFinisher implements Function {
    public final int kind;

    public final Function finisher;

    public GroupingFinisher(Function function, int kind) {
        this.kind = kind;
        this.finisher = function;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0:
                return FunctionCombinators.andThen(this, function);
            default:
                return FunctionCombinators.andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Passing a plain Map with non-zero kind throws ClassCastException. As Collectors'
        // grouping finishers do, each value is replaced in place by the finisher's result.
        switch (this.kind) {
            case 0:
                // The map is changed through Maps.replaceAll and then returned, so anything
                // holding the map sees the finished values.
                Maps.replaceAll((Map) obj, new MapperBiFunction(this.finisher, 0));
                return obj;
            default:
                // The mapper is built with 1 here and 0 in the plain-Map branch, so the two
                // branches hand replaceAll different MapperBiFunction kinds.
                ConcurrentMaps.replaceAll((ConcurrentMap) obj, new MapperBiFunction(this.finisher, 1));
                return obj;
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
