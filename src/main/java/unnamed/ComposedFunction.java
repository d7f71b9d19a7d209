/*
 * A function built from two others: mode 0, built by andThen, applies first and then second, and
 * any other mode, built by compose, applies second and then first. first is always the receiver
 * and second the argument, so swapping either the fields or the mode reverses the order of
 * evaluation.
 */
package unnamed;

import java9.util.function.Function;

public final class ComposedFunction implements Function {
    public final int mode;
    public final Function first;
    public final Function second;

    public ComposedFunction(Function first, Function second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Function andThen(Function after) {
        return FunctionCombinators.andThen(this, after);
    }

    @Override
    public final Object apply(Object t) {
        switch (mode) {
            case 0:
                return FunctionCombinators.applyAndThen(this.first, this.second, t);
            default:
                return FunctionCombinators.applyCompose(this.first, this.second, t);
        }
    }

    @Override
    public final Function compose(Function before) {
        return FunctionCombinators.compose(this, before);
    }
}
