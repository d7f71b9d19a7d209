package unnamed;

import java9.util.Objects;
import java9.util.function.Consumer;

public final class ConsumerChains {

    /**
     * A null second consumer fails here, at composition time.
     */
    public static Consumer composeConsumer(Consumer consumer, Consumer consumer2) {
        Objects.requireNonNull(consumer2);
        // Kind 2 of ConfigCallback is the composed form.
        return new ConfigCallback(consumer, consumer2, 2);
    }

    public static void acceptBoth(Consumer consumer, Consumer consumer2, Object obj) {
        // The first consumer always runs before the second.
        consumer.accept(obj);
        consumer2.accept(obj);
    }
}
