/*
 * Compare-and-set on an object field of an AbstractFuture at a raw offset. It retries the swap
 * while the field still holds the expected value, and returns false only once some other value is
 * seen.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public final class UnsafeFutureSupport {
    public static boolean compareAndSetValue(Unsafe unsafe, AbstractFuture abstractFuture, long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(abstractFuture, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(abstractFuture, offset) == expected);
        return false;
    }
}
