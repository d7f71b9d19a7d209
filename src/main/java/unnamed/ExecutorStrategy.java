package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import org.chromium.base.task.PostTask;
import org.chromium.base.task.TaskTraits;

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
        // a negative one, drops the runnable, as PlaybackVideoGraphWrapper's no-op executor does.
        switch (this.strategy) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 2:
                PostTask.postTask(TaskTraits.BEST_EFFORT_MAY_BLOCK, runnable);
                return;
            case 3:
                runnable.run();
                return;
            default:
                return;
        }
    }
}
