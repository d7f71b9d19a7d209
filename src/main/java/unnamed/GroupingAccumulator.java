/*
 * BiConsumer that adds one stream element to a grouping result. It maps the element to a key with
 * the classifier and gets or creates that key's downstream container in the map given as the first
 * argument. It then passes the element to the downstream accumulator. The map is the shared
 * result, and computeIfAbsent makes the supplier run only for a key that is not yet present.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.Maps;
import java9.util.Objects;
import java9.util.concurrent.ConcurrentMaps;
import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.function.Supplier;

public final class GroupingAccumulator implements BiConsumer {
    public final int kind;

    public final Function classifier;

    public final Supplier downstreamSupplier;

    public final BiConsumer downstreamAccumulator;

    public GroupingAccumulator(Function function, Supplier supplier, BiConsumer biConsumer, int i) {
        this.kind = i;
        this.classifier = function;
        this.downstreamSupplier = supplier;
        this.downstreamAccumulator = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Kind 0 takes a plain Map; kinds 1 and other values expect a ConcurrentMap, so the
        // container type must match kind.
        // These are the accumulators of Collectors.groupingBy and groupingByConcurrent; kind 1 is
        // the one for a concurrent downstream, other kinds lock the per-key container.
        Object key = Objects.requireNonNull(this.classifier.apply(obj2), "element cannot be mapped to a null key");
        switch (this.kind) {
            case 0:
                // For example, classifying "apple" and "avocado" by first letter creates one
                // container for 'a' and accumulates both elements into it.
                this.downstreamAccumulator.accept(Maps.computeIfAbsent((Map) obj, key, k -> this.downstreamSupplier.get()), obj2);
                return;
            case 1:
                this.downstreamAccumulator.accept(ConcurrentMaps.computeIfAbsent((ConcurrentMap) obj, key, k -> this.downstreamSupplier.get()), obj2);
                return;
            default:
                Object container = ConcurrentMaps.computeIfAbsent((ConcurrentMap) obj, key, k -> this.downstreamSupplier.get());
                // Locking the container makes threads with the same key take turns, while elements
                // with different keys still go ahead in parallel.
                synchronized (container) {
                    this.downstreamAccumulator.accept(container, obj2);
                }
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // Every kind makes the same BiConsumers.andThen call, with this accumulator as the first
        // consumer.
        switch (this.kind) {
            case 0:
                return BiConsumers.andThen(this, biConsumer);
            case 1:
                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }
}
