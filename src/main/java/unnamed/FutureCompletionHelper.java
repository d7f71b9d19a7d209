package unnamed;

import java9.util.concurrent.CompletableFuture;

import sun.misc.Unsafe;

public final class FutureCompletionHelper {

    /**
     * 从未完成状态转到完成：仅当 offset 处的值仍为 null 时写入 value
     */
    public static boolean compareAndSetResult(Unsafe unsafe, CompletableFuture future, long offset, Object value) {
        do {
            if (unsafe.compareAndSwapObject(future, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == null);
        return false;
    }
}
