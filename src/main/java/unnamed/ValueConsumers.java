/*
 * Static helpers that hand values to a fastjson2 ValueConsumer's Object accept: ints and longs are
 * boxed, and a UTF-8 byte range becomes a String.
 */
package unnamed;

import com.alibaba.fastjson2.reader.ValueConsumer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class ValueConsumers {
    public static void acceptInt(ValueConsumer consumer, int value) {
        consumer.accept(Integer.valueOf(value));
    }

    public static void acceptLong(ValueConsumer consumer, long value) {
        consumer.accept(Long.valueOf(value));
    }

    public static void acceptNumber(ValueConsumer consumer, Number value) {
    }

    public static void acceptString(ValueConsumer consumer, String value) {
    }

    public static void acceptList(ValueConsumer consumer, List value) {
    }

    public static void acceptMap(ValueConsumer consumer, Map value) {
    }

    public static void acceptBoolean(ValueConsumer consumer, boolean value) {
    }

    /**
     * Decodes length bytes starting at offset; for example, offset 2 and length 3 read bytes 2 to
     * 4. A range outside the array throws IndexOutOfBoundsException, and malformed UTF-8 is
     * replaced rather than thrown.
     */
    public static void acceptUtf8Bytes(ValueConsumer consumer, byte[] bytes, int offset, int length) {
        consumer.accept(new String(bytes, offset, length, StandardCharsets.UTF_8));
    }

    public static void acceptNull(ValueConsumer consumer) {
    }
}
