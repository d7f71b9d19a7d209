/*
 * Turns a (result, throwable) pair from a completion stage into one of three ErrorHandlers calls.
 * The call is chosen by the final type and given the stage and recovery function captured at
 * construction.
 */
package unnamed;

import java9.util.concurrent.CompletionStage;
import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class StageExceptionHandler implements BiFunction {
    public final int type;
    public final Function function;
    public final CompletionStage stage;

    public StageExceptionHandler(CompletionStage stage, Function function, int type) {
        this.type = type;
        this.stage = stage;
        this.function = function;
    }

    @Override
    public final BiFunction andThen(Function function) {
        // Composition is handed to BiFunctions.andThen with this handler as the first step.
        return BiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The second argument is cast to Throwable; types other than 0 and 1 reach
        // exceptionallyAsync.
        switch (this.type) {
            case 0:
                return ErrorHandlers.exceptionally(this.stage, this.function, obj, (Throwable) obj2);
            case 1:
                return ErrorHandlers.exceptionallyCompose(this.stage, this.function, obj, (Throwable) obj2);
            default:
                return ErrorHandlers.exceptionallyAsync(this.stage, this.function, obj, (Throwable) obj2);
        }
    }
}
