/*
 * Wraps a cache removal listener so each removal notification is delivered through an executor
 * instead of on the thread that removed the entry.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class AsyncRemovalListener
        implements
        RemovalListener {

    /**
     * Decides the thread and order of deliveries; a direct executor would make delivery
     * synchronous again.
     */
    public final Executor executor;

    public final RemovalListener listener;

    public AsyncRemovalListener(
            RemovalListener removalListener,
            Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override
    public void onRemoval(RemovalNotification removalNotification) {
        // As RemovalListeners.asynchronous does: the listener runs as a task on the executor.
        this.executor.execute(() -> this.listener.onRemoval(removalNotification));
    }
}
