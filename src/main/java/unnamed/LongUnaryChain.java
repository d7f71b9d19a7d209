/*
 * LongUnaryOperator that holds two operators and a kind code. applyAsLong passes both operators
 * and the operand to applyAndThen for kind 0 and to applyCompose otherwise. Further andThen or
 * compose calls wrap this chain through LongUnaryOperators.
 */
package unnamed;

import java9.util.function.LongUnaryOperator;

/**
 * Applies two {@link LongUnaryOperator}s one after the other, in the order chosen by {@code kind}.
 */
public final class LongUnaryChain implements LongUnaryOperator {

    public final LongUnaryOperator before, after;
    public final int kind;

    public LongUnaryChain(LongUnaryOperator before, LongUnaryOperator after, int kind) {
        this.before = before;
        this.after = after;
        this.kind = kind;
    }

    @Override
    public long applyAsLong(long operand) {
        // Values other than 0 and 1 also take the compose path.
        return switch (kind) {
            case 0 -> LongUnaryOperators.applyAndThen(before, after, operand);
            // 1
            default -> LongUnaryOperators.applyCompose(before, after, operand);
        };
    }

    @Override
    public LongUnaryOperator andThen(LongUnaryOperator after) {
        return LongUnaryOperators.andThen(this, after);
    }

    @Override
    public LongUnaryOperator compose(LongUnaryOperator before) {
        return LongUnaryOperators.compose(this, before);
    }
}
