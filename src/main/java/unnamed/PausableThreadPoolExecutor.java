/*
 * A fixed-size thread pool whose workers, before each task, block while the paused flag is set,
 * waiting on a condition of one shared lock.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPoolExecutor
extends ThreadPoolExecutor {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Read under lock in beforeExecute. To release waiting workers, it must be cleared under lock
     * and followed by signalling unpaused, because await returns only on a signal, an interrupt or
     * a spurious wakeup.
     */
    public boolean paused;
    public final Condition unpaused;

    public PausableThreadPoolExecutor(int poolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(poolSize, poolSize, keepAliveTime, unit, workQueue);
        this.unpaused = this.lock.newCondition();
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        this.lock.lock();
        try {
            // Hold the worker until the pool is no longer paused.
            while (this.paused) {
                this.unpaused.await();
            }
            return;
        }
        catch (InterruptedException interruptedException) {
            // On interrupt, the flag is restored and the method returns, so the task still runs
            // even though the pool is paused.
            thread.interrupt();
            return;
        }
        finally {
            this.lock.unlock();
        }
    }
}
