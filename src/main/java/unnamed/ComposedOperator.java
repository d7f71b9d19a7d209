/*
 * Wraps two IntUnaryOperator values and a mode so that one class can stand for either way of
 * chaining them. applyAsInt picks a helper by mode. andThen and compose chain this whole wrapper
 * with one more operator through IntUnaryOperators.
 */
package unnamed;

import java9.util.function.IntUnaryOperator;

public final class ComposedOperator implements IntUnaryOperator {
    public final IntUnaryOperator first;
    public final int mode;
    public final IntUnaryOperator second;

    public ComposedOperator(IntUnaryOperator first, IntUnaryOperator second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // java9.util.function.IntUnaryOperator
    public final IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperators.andThen(this, intUnaryOperator);
    }

    @Override // java9.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        // Only mode 0 goes to applyAndThen. Every other value, negatives included, falls through
        // to applyCompose, so an unexpected mode is never rejected.
        switch (this.mode) {
            case 0:
                return IntUnaryOperators.applyAndThen(this.first, this.second, i);
            default:
                return IntUnaryOperators.applyCompose(this.first, this.second, i);
        }
    }

    @Override // java9.util.function.IntUnaryOperator
    public final IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return IntUnaryOperators.compose(this, intUnaryOperator);
    }
}
