/*
 * Adds one value to a DoubleStream builder and returns that same builder, so calls can chain.
 */
package unnamed;

import java9.util.stream.DoubleStream;

public final class DoubleStreamHelper {
    public static DoubleStream.Builder addValue(DoubleStream.Builder builder, double value) {
        builder.accept(value);
        return builder;
    }
}
