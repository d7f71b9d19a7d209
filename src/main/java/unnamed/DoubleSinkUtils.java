package unnamed;

import java9.util.stream.Sink;

public final class DoubleSinkUtils {
    public static void acceptObject(Sink.OfDouble sink, Object value) {
        // Unboxing throws NullPointerException on null, and the cast throws if value is not a
        // Double.
        sink.accept((Double) value);
    }
    public static void acceptBoxed(Sink.OfDouble sink, Double value) {
        sink.accept(value.doubleValue());
    }
}
