package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * BiFunction for a future's completion step. Each call adds the future to the queue. The queue is
 * bounded, so add throws IllegalStateException when it is full.
 */
public final class CompletionQueuer implements BiFunction {
    public final ArrayBlockingQueue queue;

    public final CompletableFuture future;

    public final int kind;

    public CompletionQueuer(ArrayBlockingQueue arrayBlockingQueue, CompletableFuture completableFuture, int kind) {
        this.kind = kind;
        this.queue = arrayBlockingQueue;
        this.future = completableFuture;
    }

    @Override
    public final Object apply(Object obj, Object throwable) {
        // Both kinds queue the future once it completes, as the two CompletableFuture.completed
        // methods do; the result and the throwable are not looked at.
        switch (kind) {
            case 0:
                queue.add(future);
                // Returns null, so a stage chained after this one gets null.
                return null;
            default:
                queue.add(future);
                return null;
        }
    }

    @Override
    public final BiFunction andThen(Function function) {
        // Both kinds chain identically; kind affects only apply.
        switch (kind) {
            case 0:
            default:
                return BiFunctions.andThen(this, function);
        }
    }
}
