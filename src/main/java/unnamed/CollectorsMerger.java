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
import java9.util.stream.Collectors;

/**
 * Combiner for the stream Collectors, with one merge per classId. Each case casts both arguments
 * to its own container type, so a mismatched classId throws ClassCastException.
 */
public final class CollectorsMerger
implements BinaryOperator {
    // Selects which merge function apply() uses.
    public final int classId;

    public CollectorsMerger(int n) {
        this.classId = n;
    }

    @Override
    public final BiFunction andThen(Function function) {
        // The local is never read; composition only needs this operator.
        int n = this.classId;
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        switch (this.classId) {
            // Any classId above 15 merges as Lists through this branch.
            default: {
                return Collectors.k0((List)object, (List)object2);
            }
            case 15: {
                return Collectors.h((long[])object, (long[])object2);
            }
            case 14: {
                return Collectors.a((Map)object, (Map)object2);
            }
            case 13: {
                return Collectors.I((StringBuilder)object, (StringBuilder)object2);
            }
            case 12: {
                return Collectors.p((int[])object, (int[])object2);
            }
            case 11: {
                return Collectors.a0((long[])object, (long[])object2);
            }
            case 10: {
                return Collectors.n((IntSummaryStatistics)object, (IntSummaryStatistics)object2);
            }
            case 9: {
                return Collectors.G((long[])object, (long[])object2);
            }
            case 8: {
                return Collectors.O((LongSummaryStatistics)object, (LongSummaryStatistics)object2);
            }
            case 7: {
                return Collectors.l0((Collection)object, (Collection)object2);
            }
            case 6: {
                return Collectors.E((DoubleSummaryStatistics)object, (DoubleSummaryStatistics)object2);
            }
            case 5: {
                return Collectors.Z((Set)object, (Set)object2);
            }
            case 4: {
                return Collectors.n0((List)object, (List)object2);
            }
            // StringJoiner.merge adds the second joiner's content to the first and returns the
            // first joiner itself.
            case 3: {
                return ((StringJoiner)object).merge((StringJoiner)object2);
            }
            case 2: {
                return Collectors.r((Set)object, (Set)object2);
            }
            case 1: {
                return Collectors.Y((double[])object, (double[])object2);
            }
            case 0: 
        }
        // Reached only for classId 0, which falls through to merge double arrays.
        return Collectors.J((double[])object, (double[])object2);
    }
}
