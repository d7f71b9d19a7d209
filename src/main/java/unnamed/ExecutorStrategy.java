package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

import org.chromium.base.task.AsyncTask;

/**
 * The strategy fixed at construction decides where each runnable is run.
 */
public final class ExecutorStrategy implements Executor {

    public final int strategy;

    public ExecutorStrategy(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Only strategy 3 runs the task synchronously on the calling thread. Any value above 3, or
        // a negative one, goes to PlaybackVideoGraphWrapper.a.
        switch (this.strategy) {
            case 0:
                ArchTaskExecutor.a(runnable);
                return;
            case 1:
                ArchTaskExecutor.b(runnable);
                return;
            case 2:
                AsyncTask.b(runnable);
                return;
            case 3:
                runnable.run();
                return;
            default:
                PlaybackVideoGraphWrapper.a(runnable);
                return;
        }
    }
}
