package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

/**
 * Type selects the mapping; any value other than 0 or 1 expects a StackTraceElement and returns
 * its line number.
 */
public final class IntMapper implements ToIntFunction {
    public final int kind;

    public IntMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ImmutableMultiset.a(obj);
            case 1:
                return ImmutableSortedMultiset.d(obj);
            default:
                return ((StackTraceElement) obj).getLineNumber();
        }
    }
}
