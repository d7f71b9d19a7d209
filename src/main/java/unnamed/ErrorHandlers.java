package unnamed;

import java9.util.concurrent.CompletionStage;
import java9.util.function.Function;

/**
 * The handlers behind CompletionStage's default exceptionally methods, written as statics. Each
 * stage handler gets the stage's result and exception; a stage that completed normally is
 * returned as it is.
 */
public final class ErrorHandlers {

    /**
     * The handler of exceptionallyComposeAsync(fn): fn runs asynchronously on the exception and
     * the stage it returns is flattened.
     */
    public static Object exceptionally(CompletionStage stage, Function fn, Object result, Throwable ex) {
        // On success the original stage is returned. On failure, fn's stage is nested in the
        // handleAsync result, and thenCompose(identity) unwraps it.
        return (ex == null)
                ? stage
                : stage.handleAsync((r1, ex1) -> fn.apply(ex1)).thenCompose(Function.identity());
    }

    /**
     * The handler of exceptionallyCompose(fn): fn maps the exception to the next stage.
     */
    public static Object exceptionallyCompose(CompletionStage stage, Function fn, Object result, Throwable ex) {
        // fn runs inside this handler, not asynchronously.
        return (ex == null) ? stage : fn.apply(ex);
    }

    /**
     * The handler of exceptionallyAsync(fn): fn runs asynchronously on the exception.
     */
    public static Object exceptionallyAsync(CompletionStage stage, Function fn, Object result, Throwable ex) {
        // handleAsync is attached to the original stage, so ex1 is that stage's failure, and fn
        // receives it.
        return (ex == null) ? stage : stage.handleAsync((r1, ex1) -> fn.apply(ex1));
    }

    /**
     * The asynchronous step of those handlers: fn maps the exception to the result.
     */
    public static Object recoverError(Function fn, Object result, Throwable ex) {
        // result is ignored; only the exception reaches fn.
        return fn.apply(ex);
    }
}
