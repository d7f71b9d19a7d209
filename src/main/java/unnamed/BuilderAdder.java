/*
 * A single BiConsumer that adds obj2 to one of four Guava immutable builders, or sets a
 * throwable's stack trace. The mode fixed at construction picks which one, so a single class
 * covers several accumulator shapes.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BuilderAdder implements BiConsumer {
    public final int mode;
    public BuilderAdder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Modes 0 to 3 pick the range set, list, set and sorted set builders. Every other mode
        // casts obj to Throwable, so a mode that doesn't match its arguments fails with
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            case 1:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 2:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 3:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
            default:
                ((Throwable) obj).setStackTrace((StackTraceElement[]) obj2);
                return;
        }
    }
}
