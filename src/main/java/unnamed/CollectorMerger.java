package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.stream.Collectors;

/**
 * Merges two partial results of a collector, with the shape given by type.
 */
public final class CollectorMerger
        implements
        BinaryOperator {

    public final int type;

    public final BinaryOperator op$;

    public CollectorMerger(
            BinaryOperator binaryOperator,
            int n) {
        this.type = n;
        this.op$ = binaryOperator;
    }

    @Override
    public BiFunction andThen(Function function) {
        // The read of type has no effect; the combinator is the same for every type.
        int n = this.type;
        return BiFunctions.andThen(this, function);
    }

    @Override
    public Object apply(Object object, Object object2) {
        // Types 0 and 2 expect arrays and type 1 concurrent maps; any other value expects plain
        // maps. Wrong inputs throw ClassCastException.
        switch (this.type) {
            case 0: {
                Object[] objectArray = (Object[]) object;
                Object[] objectArray2 = (Object[]) object2;
                return Collectors.o0(
                        this.op$,
                        objectArray,
                        objectArray2);
            }
            case 1: {
                // Concurrent maps are merged with the supplied operator for values under the same
                // key.
                ConcurrentMap map = (ConcurrentMap) object;
                ConcurrentMap map2 = (ConcurrentMap) object2;
                return Collectors.F(
                        this.op$,
                        map,
                        map2);
            }
            case 2: {
                Object[] objectArray = (Object[]) object;
                Object[] objectArray2 = (Object[]) object2;
                return Collectors.S(
                        this.op$,
                        objectArray,
                        objectArray2);
            }
        }
        // The fallback merges ordinary maps using the supplied operator.
        Map map = (Map) object;
        Map map2 = (Map) object2;
        return Collectors.f0(
                this.op$,
                map,
                map2);
    }
}
