package unnamed;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * mode decides how the two arguments reach mapper: modes 0 and 1 use only t1, and every other mode
 * passes t and t1 to ErrorHandlers.recoverError.
 */
public final class MapperBiFunction implements BiFunction {
    public final int mode;
    public final Function mapper;

    /**
     * The parameters come as mapper and then mode, the reverse of the field order.
     */
    public MapperBiFunction(Function mapper, int mode) {
        this.mode = mode;
        this.mapper = mapper;
    }

    /**
     * Delegates to BiFunctions.andThen, so after is applied to apply's result.
     */
    @Override
    public final BiFunction andThen(Function after) {
        return BiFunctions.andThen(this, after);
    }

    @Override
    public final Object apply(Object t, Object t1) {
        // Modes 0 and 1 apply the mapper to the map value t1, as the finishers of Collectors'
        // groupingBy collectors do. For modes 2 and above, t1 must be a Throwable or the
        // cast throws ClassCastException. Modes above 4 and negative modes share the default.
        switch(this.mode) {
            case 0:
            return this.mapper.apply(t1);
            case 1:
            return this.mapper.apply(t1);
            case 2:
            return ErrorHandlers.recoverError(this.mapper, t, (Throwable)t1);
            case 3:
            return ErrorHandlers.recoverError(this.mapper, t, (Throwable)t1);
            case 4:
            return ErrorHandlers.recoverError(this.mapper, t, (Throwable)t1);
            default:
            return ErrorHandlers.recoverError(this.mapper, t, (Throwable)t1);
        }
    }
}
