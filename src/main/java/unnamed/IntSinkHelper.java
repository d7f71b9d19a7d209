/*
 * Feeds an Integer to an IntConsumer. Both methods unbox, so a null throws NullPointerException.
 * acceptObject also throws ClassCastException for a non-Integer.
 */
package unnamed;

import java9.util.function.IntConsumer;

public final class IntSinkHelper {
    public static void acceptObject(IntConsumer ofInt, Object obj) {
        ofInt.accept((Integer) obj);
    }

    public static void acceptBoxed(IntConsumer ofInt, Integer num) {
        ofInt.accept(num.intValue());
    }
}
