/*
 * Feeds boxed values into a double consumer.
 */
package unnamed;

import java9.util.function.DoubleConsumer;

public final class DoubleSinkUtils {
    public static void acceptObject(DoubleConsumer sink, Object value) {
        // Non-Double values throw ClassCastException; null throws NullPointerException on
        // unboxing.
        sink.accept((Double) value);
    }
    public static void acceptBoxed(DoubleConsumer sink, Double value) {
        sink.accept(value.doubleValue());
    }
}
