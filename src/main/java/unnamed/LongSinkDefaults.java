package unnamed;

import java9.util.function.LongConsumer;

/**
 * Adapters that unbox Long values into a long sink, as the library's Sink.OfLong does.
 */
public final class LongSinkDefaults {
    public static void acceptObject(LongConsumer sink, Object value) {
        // A null or non-Long object throws on cast or unboxing.
        sink.accept((Long) value);
    }

    public static void acceptBoxed(LongConsumer sink, Long value) {
        // A null value throws NullPointerException on longValue before the sink is called.
        sink.accept(value.longValue());
    }
}
