package unnamed;

import java9.util.stream.Sink;

/**
 * Adapters that unbox Integer values into an int sink.
 */
public final class IntSinkHelper {
    public static void acceptObject(Sink.OfInt ofInt, Object obj) {
        // A null or non-Integer object throws on cast or unboxing.
        ofInt.accept((Integer) obj);
    }

    public static void acceptBoxed(Sink.OfInt ofInt, Integer num) {
        ofInt.accept(num.intValue());
    }
}
