/*
 * Static helpers behind ComposedFunction: andThen and compose build one in mode 0 or mode 1, and
 * applyAndThen and applyCompose run its two functions in the matching order.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.Function;

public final class FunctionCombinators {
    public static Function andThen(Function function, Function function2) {
        Objects.requireNonNull(function2);
        return new ComposedFunction(function, function2, 0);
    }

    public static Function compose(Function function, Function function2) {
        Objects.requireNonNull(function2);
        return new ComposedFunction(function, function2, 1);
    }

    public static <T> Function<T, T> identityFunction() {
        // IdentityOperator is the identity operator.
        return new IdentityOperator();
    }

    public static Object identity(Object x) {
        return x;
    }

    public static Object applyCompose(Function function, Function function2, Object obj) {
        // function2 runs first: with f(x)=x+1 and g(x)=2x, applyCompose(f, g, 3) is f(6) = 7.
        return function.apply(function2.apply(obj));
    }

    public static Object applyAndThen(Function function, Function function2, Object obj) {
        // function runs first: with the same f and g, applyAndThen(f, g, 3) is g(4) = 8.
        return function2.apply(function.apply(obj));
    }
}
