package unnamed;

import java.util.function.ToIntFunction;

/**
 * Type selects the mapping; 0 and 1 count every element once, as the immutable multiset
 * collectors do, and any other value expects a StackTraceElement and returns its line number.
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
                return 1;
            case 1:
                return 1;
            default:
                return ((StackTraceElement) obj).getLineNumber();
        }
    }
}
