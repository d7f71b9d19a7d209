/*
 * Static wrappers that call the four scheduling methods of a Guava
 * ListeningScheduledExecutorService and return each result typed as a plain ScheduledFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutures {
    public static ScheduledFuture scheduleRunnable(ListeningScheduledExecutorService self, Runnable command, long delay, TimeUnit unit) {
        // The executor returns a ListenableScheduledFuture, and this return type hides its
        // listener methods unless the caller casts.
        return self.schedule(command, delay, unit);
    }

    public static ScheduledFuture scheduleCallable(ListeningScheduledExecutorService self, Callable callable, long delay, TimeUnit unit) {
        return self.schedule(callable, delay, unit);
    }

    public static ScheduledFuture scheduleAtFixedRate(ListeningScheduledExecutorService self, Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Fixed rate measures period between start times, while fixed delay below measures from
        // one run's end to the next start; in both, a run that throws stops all later runs.
        return self.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(ListeningScheduledExecutorService self, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return self.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
