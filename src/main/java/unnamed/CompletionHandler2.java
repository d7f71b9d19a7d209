package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class CompletionHandler2 implements BiFunction {
    public final ArrayBlockingQueue queue;

    public final CompletableFuture future;

    public final int kind;

    public CompletionHandler2(ArrayBlockingQueue arrayBlockingQueue, CompletableFuture completableFuture, int kind) {
        this.kind = kind;
        this.queue = arrayBlockingQueue;
        this.future = completableFuture;
    }

    @Override
    public final Object apply(Object obj, Object throwable) {
        // kind 0 calls a and every other value calls b, with the same queue and future.
        switch (kind) {
            case 0:
                return CompletableFuture.a(queue, future, obj, (Throwable) throwable);
            default:
                return CompletableFuture.b(queue, future, obj, (Throwable) throwable);
        }
    }

    @Override
    public final BiFunction andThen(Function function) {
        // Both kinds chain identically; kind affects only apply.
        switch (kind) {
            case 0:
            default:
                return BiFunctionChain.andThen(this, function);
        }
    }
}
