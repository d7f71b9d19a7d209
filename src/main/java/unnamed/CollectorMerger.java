/*
 * Combines two partial results of a parallel stream collector, with op resolving each collision;
 * type picks the container shape: one-slot arrays, concurrent maps or plain maps.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;
import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

public final class CollectorMerger
        implements
        BinaryOperator {

    /**
     * 0 and 2 merge arrays, 1 merges ConcurrentMaps, and any other value merges ordinary Maps.
     */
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
    public Object apply(Object first, Object second) {
        switch (this.type) {
            case 0: {
                Object[] firstArray = (Object[]) first;
                Object[] secondArray = (Object[]) second;
                // Only slot 0 is combined, and the first array is mutated and returned, so the
                // second must not be reused as an independent result. Example: [3] and [4] with a
                // summing op give [7].
                firstArray[0] = this.op.apply(
                        firstArray[0],
                        secondArray[0]);
                return firstArray;
            }
            case 1: {
                ConcurrentMap map = (ConcurrentMap) first;
                ConcurrentMap other = (ConcurrentMap) second;
                // Every entry of other goes into map: absent keys are copied, present keys get
                // op(old, new). Example with sum: {a=1} and {a=2, b=3} give {a=3, b=3}.
                for (Object entry : other.entrySet()) {
                    ConcurrentMaps.merge(map, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue(), this.op);
                }
                return map;
            }
            case 2: {
                Object[] firstArray = (Object[]) first;
                Object[] secondArray = (Object[]) second;
                firstArray[0] = this.op.apply(
                        firstArray[0],
                        secondArray[0]);
                return firstArray;
            }
        }
        Map map = (Map) first;
        Map other = (Map) second;
        for (Object entry : other.entrySet()) {
            // If op returns null, merge removes the key, as Map.merge does.
            Maps.merge(map, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue(), this.op);
        }
        return map;
    }
}
