/*
 * Bridges iterators and spliterator suppliers to java.util.stream with the ORDERED characteristic,
 * and checks that flag on an existing spliterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class StreamBridge {

    public static Spliterator toSpliterator(Iterator it) {
        return Spliterators.spliteratorUnknownSize(it, Spliterator.ORDERED);
    }

    public static Stream streamOf(ObjectSupplier objectSupplier) {
        // The supplier is asked for its spliterator only when a terminal operation starts, and the
        // false argument keeps the stream sequential.
        return StreamSupport.stream(objectSupplier, Spliterator.ORDERED, false);
    }

    public static boolean isOrdered(Spliterator spliterator) {
        return spliterator.hasCharacteristics(Spliterator.ORDERED);
    }
}
