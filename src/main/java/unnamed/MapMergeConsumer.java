/*
 * Accumulator for a java9 stream collector that builds a map. For each element it computes a key
 * and a value with the stored mappers and merges them into the container, using merger when the
 * key already has a value. Kind 0 treats the container as a ConcurrentMap; any other kind treats
 * it as a plain Map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;
import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;

public final class MapMergeConsumer implements BiConsumer {
    public final Function keyMapper;
    public final Function valueMapper;
    public final BinaryOperator merger;

    public final int kind;

    public MapMergeConsumer(Function keyMapper, Function valueMapper, BinaryOperator merger, int kind) {
        this.kind = kind;
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        this.merger = merger;
    }

    @Override
    public final void accept(Object container, Object element) {
        switch (kind) {
            case 0:
                // The stream element's key and value are merged into the map with the merger, as
                // Collectors.toConcurrentMap does.
                ConcurrentMaps.merge((ConcurrentMap) container, keyMapper.apply(element), valueMapper.apply(element), merger);
                return;
            default:
                // Follows Map.merge rules: a missing key takes the new value, and a null result
                // from merger removes the key.
                Maps.merge((Map) container, keyMapper.apply(element), valueMapper.apply(element), merger);
                return;
        }
    }

    @Override
    public BiConsumer andThen(BiConsumer afterTask) {
        return BiConsumers.andThen(this, afterTask);
    }
}
