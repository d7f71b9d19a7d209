package unnamed;

import java9.util.Objects;
import java9.util.function.LongUnaryOperator;

public final class LongUnaryOperators {
    public static long identityValue(long l) {
        return l;
    }

    /**
     * Applies the first operator and then the second, for example (x+1) then (x*2) maps 3 to 8.
     */
    public static long applyAndThen(LongUnaryOperator longUnaryOperator, LongUnaryOperator longUnaryOperator2, long l) {
        return longUnaryOperator2.applyAsLong(longUnaryOperator.applyAsLong(l));
    }

    /**
     * Applies the second operator first: with the same pair 3 maps to 7.
     */
    public static long applyCompose(LongUnaryOperator longUnaryOperator, LongUnaryOperator longUnaryOperator2, long l) {
        return longUnaryOperator.applyAsLong(longUnaryOperator2.applyAsLong(l));
    }

    /**
     * Only the second operator is null-checked here; the first is assumed non-null by the caller.
     */
    public static LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator, LongUnaryOperator longUnaryOperator2) {
        Objects.requireNonNull(longUnaryOperator2);
        return new LongUnaryChain(longUnaryOperator, longUnaryOperator2, 0);
    }

    public static LongUnaryOperator compose(LongUnaryOperator longUnaryOperator, LongUnaryOperator longUnaryOperator2) {
        Objects.requireNonNull(longUnaryOperator2);
        return new LongUnaryChain(longUnaryOperator, longUnaryOperator2, 1);
    }

    public static LongUnaryOperator identity() {
        // Returns an identity operator; the LongFunctionAdapter instance is selected by the argument 13.
        return new LongFunctionAdapter(13);
    }
}
