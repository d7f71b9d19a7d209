/*
 * Chains two Consumers so both receive the same value, first and then second.
 */
package unnamed;

import java9.util.Objects;
import java9.util.function.Consumer;

public final class ConsumerChains {

    public static Consumer composeConsumer(Consumer first, Consumer second) {
        // Only second is checked here; first is not.
        Objects.requireNonNull(second);
        return new ConfigCallback(first, second, 2);
    }

    public static void acceptBoth(Consumer first, Consumer second, Object obj) {
        first.accept(obj);
        second.accept(obj);
    }
}
