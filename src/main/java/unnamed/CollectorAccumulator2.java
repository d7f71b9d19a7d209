package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import java9.util.function.BiConsumer;
import java9.util.function.Function;
import java9.util.function.Supplier;
import java9.util.stream.Collectors;

/**
 * BiConsumer that feeds one element into a grouping map, classifying it and accumulating into a
 * per-key downstream container.
 */
public final class CollectorAccumulator2 implements BiConsumer {
    public final int kind;

    public final Function classifier;

    public final Supplier downstreamSupplier;

    public final BiConsumer downstreamAccumulator;

    public CollectorAccumulator2(Function function, Supplier supplier, BiConsumer biConsumer, int i) {
        this.kind = i;
        this.classifier = function;
        this.downstreamSupplier = supplier;
        this.downstreamAccumulator = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Kind 0 takes a plain Map; kinds 1 and other values expect a ConcurrentMap, so the
        // container type must match kind.
        switch (this.kind) {
            case 0:
                Collectors.c(this.classifier, this.downstreamSupplier, this.downstreamAccumulator, (Map) obj, obj2);
                return;
            case 1:
                Collectors.u0(this.classifier, this.downstreamSupplier, this.downstreamAccumulator, (ConcurrentMap) obj, obj2);
                return;
            default:
                Collectors.P(this.classifier, this.downstreamSupplier, this.downstreamAccumulator, (ConcurrentMap) obj, obj2);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // All branches compose the same way; the switch does not change behavior.
        switch (this.kind) {
            case 0:
                return BiConsumerCombinators.andThen(this, biConsumer);
            case 1:
                return BiConsumerCombinators.andThen(this, biConsumer);
            default:
                return BiConsumerCombinators.andThen(this, biConsumer);
        }
    }
}
