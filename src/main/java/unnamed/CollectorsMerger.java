package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.StringJoiner;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.function.ToDoubleFunction;
import java9.util.stream.Collectors;

/**
 * Combiner for the stream Collectors, with one merge per kind. Each case casts both arguments
 * to its own container type, so a mismatched kind throws ClassCastException.
 */
public final class CollectorsMerger
implements BinaryOperator {
    // Selects which merge function apply() uses.
    public final int kind;

    public CollectorsMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            // Any kind above 15 merges as Lists through this branch.
            default: {
                ((List)first).addAll((List)second);
                return first;
            }
            case 15: {
                ((long[])first)[0] += ((long[])second)[0];
                ((long[])first)[1] += ((long[])second)[1];
                return first;
            }
            case 14: {
                // The combiner of Collectors.toMap(keyMapper, valueMapper), which throws on a
                // duplicate key; it does not use the mappers, so none are given.
                return Collectors.toMap((Function) null, (Function) null).combiner().apply((Map)first, (Map)second);
            }
            case 13: {
                return ((StringBuilder)first).append((StringBuilder)second);
            }
            case 12: {
                ((int[])first)[0] += ((int[])second)[0];
                return first;
            }
            case 11: {
                ((long[])first)[0] += ((long[])second)[0];
                ((long[])first)[1] += ((long[])second)[1];
                return first;
            }
            case 10: {
                ((IntSummaryStatistics)first).combine((IntSummaryStatistics)second);
                return first;
            }
            case 9: {
                ((long[])first)[0] += ((long[])second)[0];
                return first;
            }
            case 8: {
                ((LongSummaryStatistics)first).combine((LongSummaryStatistics)second);
                return first;
            }
            case 7: {
                ((Collection)first).addAll((Collection)second);
                return first;
            }
            case 6: {
                ((DoubleSummaryStatistics)first).combine((DoubleSummaryStatistics)second);
                return first;
            }
            case 5: {
                // The combiner of Collectors.toSet: the smaller set is added to the larger one.
                Set set = (Set)first;
                Set other = (Set)second;
                if (set.size() < other.size()) {
                    other.addAll(set);
                    return other;
                }
                set.addAll(other);
                return set;
            }
            case 4: {
                ((List)first).addAll((List)second);
                return first;
            }
            // StringJoiner.merge adds the second joiner's content to the first and returns the
            // first joiner itself.
            case 3: {
                return ((StringJoiner)first).merge((StringJoiner)second);
            }
            case 2: {
                // The combiner of Collectors.toSet: the smaller set is added to the larger one.
                Set set = (Set)first;
                Set other = (Set)second;
                if (set.size() < other.size()) {
                    other.addAll(set);
                    return other;
                }
                set.addAll(other);
                return set;
            }
            // The double[] combiners of Collectors.averagingDouble (1) and summingDouble (0); they
            // do not use the mapper, so none is given.
            case 1: {
                return Collectors.averagingDouble((ToDoubleFunction) null).combiner().apply((double[])first, (double[])second);
            }
            case 0: 
        }
        // Reached only for kind 0, which falls through to merge double arrays.
        return Collectors.summingDouble((ToDoubleFunction) null).combiner().apply((double[])first, (double[])second);
    }
}
