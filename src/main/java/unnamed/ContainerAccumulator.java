/*
 * A java9 BiConsumer whose index picks how the second argument is folded into the first. Indices 0
 * to 5 add one element to a StringJoiner, collection, list, set, StringBuilder or LinkedHashSet.
 * Index 6 merges a second LinkedHashSet into the first. Indices 7 and 8 merge two double or int
 * summary statistics, and any higher index merges two long ones.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.StringJoiner;
import java9.util.function.BiConsumer;

public final class ContainerAccumulator implements BiConsumer {
    public final int index;

    public ContainerAccumulator(int i) {
        index = i;
    }

    @Override
    public final void accept(Object o, Object o1) {
        // Both arguments must have the types their case casts to, or a ClassCastException follows;
        // an index outside the listed cases falls through to the LongSummaryStatistics merge.
        switch (index) {
            case 0:
                ((StringJoiner) o).add((CharSequence) o1);
                return;
            case 1:
                ((Collection) o).add(o1);
                return;
            case 2:
                ((List) o).add(o1);
                return;
            case 3:
                ((Set) o).add(o1);
                return;
            case 4:
                ((StringBuilder) o).append((CharSequence) o1);
                return;
            case 5:
                ((LinkedHashSet) o).add(o1);
                return;
            case 6:
                ((LinkedHashSet) o).addAll((LinkedHashSet) o1);
                return;
            case 7:
                ((DoubleSummaryStatistics) o).combine((DoubleSummaryStatistics) o1);
                return;
            case 8:
                ((IntSummaryStatistics) o).combine((IntSummaryStatistics) o1);
                return;
            default:
                ((LongSummaryStatistics) o).combine((LongSummaryStatistics) o1);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(final BiConsumer biConsumer) {
        return BiConsumers.andThen(this, biConsumer);
    }
}
