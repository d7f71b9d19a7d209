package unnamed;

import java9.util.Objects;
import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * BiFunction's default andThen, written as a static.
 */
public final class BiFunctions {

    /**
     * Only after is checked for null, when composing; the result applies function, then after
     * to its result.
     */
    public static BiFunction andThen(BiFunction function, Function after) {
        Objects.requireNonNull(after);
        // function is not checked; a null one throws only when the result is applied.
        return (t, u) -> after.apply(function.apply(t, u));
    }
}
