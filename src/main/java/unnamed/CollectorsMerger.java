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
 * Combiner for the stream Collectors, with one merge per classId. Each case casts both arguments
 * to its own container type, so a mismatched classId throws ClassCastException.
 */
public final class CollectorsMerger
implements BinaryOperator {
    // Selects which merge function apply() uses.
    public final int classId;

    public CollectorsMerger(int classId) {
        this.classId = classId;
    }

    @Override
    public final BiFunction andThen(Function function) {
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (this.classId) {
            // Any classId above 15 merges as Lists through this branch.
            default: {
                ((List)object).addAll((List)object2);
                return object;
            }
            case 15: {
                ((long[])object)[0] += ((long[])object2)[0];
                ((long[])object)[1] += ((long[])object2)[1];
                return object;
            }
            case 14: {
                // The combiner of Collectors.toMap(keyMapper, valueMapper), which throws on a
                // duplicate key; it does not use the mappers, so none are given.
                return Collectors.toMap((Function) null, (Function) null).combiner().apply((Map)object, (Map)object2);
            }
            case 13: {
                return ((StringBuilder)object).append((StringBuilder)object2);
            }
            case 12: {
                ((int[])object)[0] += ((int[])object2)[0];
                return object;
            }
            case 11: {
                ((long[])object)[0] += ((long[])object2)[0];
                ((long[])object)[1] += ((long[])object2)[1];
                return object;
            }
            case 10: {
                ((IntSummaryStatistics)object).combine((IntSummaryStatistics)object2);
                return object;
            }
            case 9: {
                ((long[])object)[0] += ((long[])object2)[0];
                return object;
            }
            case 8: {
                ((LongSummaryStatistics)object).combine((LongSummaryStatistics)object2);
                return object;
            }
            case 7: {
                ((Collection)object).addAll((Collection)object2);
                return object;
            }
            case 6: {
                ((DoubleSummaryStatistics)object).combine((DoubleSummaryStatistics)object2);
                return object;
            }
            case 5: {
                // The combiner of Collectors.toSet: the smaller set is added to the larger one.
                Set set = (Set)object;
                Set set2 = (Set)object2;
                if (set.size() < set2.size()) {
                    set2.addAll(set);
                    return set2;
                }
                set.addAll(set2);
                return set;
            }
            case 4: {
                ((List)object).addAll((List)object2);
                return object;
            }
            // StringJoiner.merge adds the second joiner's content to the first and returns the
            // first joiner itself.
            case 3: {
                return ((StringJoiner)object).merge((StringJoiner)object2);
            }
            case 2: {
                // The combiner of Collectors.toSet: the smaller set is added to the larger one.
                Set set = (Set)object;
                Set set2 = (Set)object2;
                if (set.size() < set2.size()) {
                    set2.addAll(set);
                    return set2;
                }
                set.addAll(set2);
                return set;
            }
            // The double[] combiners of Collectors.averagingDouble (1) and summingDouble (0); they
            // do not use the mapper, so none is given.
            case 1: {
                return Collectors.averagingDouble((ToDoubleFunction) null).combiner().apply((double[])object, (double[])object2);
            }
            case 0: 
        }
        // Reached only for classId 0, which falls through to merge double arrays.
        return Collectors.summingDouble((ToDoubleFunction) null).combiner().apply((double[])object, (double[])object2);
    }
}
