package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;
import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

/**
 * Merges two partial results of a collector, with the shape given by type.
 */
public final class CollectorMerger
        implements
        BinaryOperator {

    public final int type;

    public final BinaryOperator op;

    public CollectorMerger(
            BinaryOperator binaryOperator,
            int type) {
        this.type = type;
        this.op = binaryOperator;
    }

    @Override
    public BiFunction andThen(Function function) {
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
                objectArray[0] = this.op.apply(
                        objectArray[0],
                        objectArray2[0]);
                return objectArray;
            }
            case 1: {
                // Concurrent maps are merged with the supplied operator for values under the same
                // key.
                ConcurrentMap map = (ConcurrentMap) object;
                ConcurrentMap map2 = (ConcurrentMap) object2;
                for (Object entry : map2.entrySet()) {
                    ConcurrentMaps.merge(map, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue(), this.op);
                }
                return map;
            }
            case 2: {
                Object[] objectArray = (Object[]) object;
                Object[] objectArray2 = (Object[]) object2;
                objectArray[0] = this.op.apply(
                        objectArray[0],
                        objectArray2[0]);
                return objectArray;
            }
        }
        // The fallback merges ordinary maps using the supplied operator.
        Map map = (Map) object;
        Map map2 = (Map) object2;
        for (Object entry : map2.entrySet()) {
            Maps.merge(map, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue(), this.op);
        }
        return map;
    }
}
