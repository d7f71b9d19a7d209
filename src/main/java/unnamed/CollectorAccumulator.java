package unnamed;

import java9.util.DoubleSummaryStatistics;
import java9.util.function.BiConsumer;
import java9.util.function.BinaryOperator;
import java9.util.function.ToDoubleFunction;
import java9.util.stream.Collectors;

/**
 * Accumulator of a {@link Collectors} collector, chosen by {@code kind}, applied to the container and element.
 */
public final class CollectorAccumulator implements BiConsumer {

    /**
     * Selects the accumulation: 0 to 2 use a double mapper on an array or statistics container,
     * any other value merges with a binary operator.
     */
    public final int kind;

    /**
     * The mapping function or merge operator passed to the helper.
     */
    public final Object mapper;

    /**
     * The container passed to accept must match the kind, for example a double array for 0 and 1,
     * or accept throws ClassCastException.
     */
    public CollectorAccumulator(Object mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public void accept(Object t, Object e) {
        switch (kind) {
            // 0: the accumulator of Collectors.summingDouble
            case 0 -> Collectors.summingDouble((ToDoubleFunction) mapper).accumulator().accept(((double[]) t), e);
            // 1: the accumulator of Collectors.averagingDouble
            case 1 -> Collectors.averagingDouble((ToDoubleFunction) mapper).accumulator().accept(((double[]) t), e);
            // 2
            case 2 -> ((DoubleSummaryStatistics) t).accept(((ToDoubleFunction) mapper).applyAsDouble(e));
            // 3
            default -> {
                Object[] box = (Object[]) t;
                box[0] = ((BinaryOperator) mapper).apply(box[0], e);
            }
        }
    }

    @Override
    public BiConsumer andThen(BiConsumer after) {
        return BiConsumers.andThen(this, after);
    }
}
