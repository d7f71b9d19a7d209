/*
 * Guava Supplier that builds a new object on each get call, chosen by kind. Kind 0 gives a
 * listening single-thread executor, 1 a playback session id, 2 a default load control and 3 a
 * non-fair reentrant lock. Any other value gives a read-write lock.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SupplierFactory implements Supplier {
    public final int kind;

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Each call starts a new executor, and the caller must shut it down.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 1:
                return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
            case 2:
                return new DefaultLoadControl();
            case 3:
                return new ReentrantLock(false);
        }

        return new ReentrantReadWriteLock();
    }
}
