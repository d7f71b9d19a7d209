/*
 * Builds java.time values with zero nanoseconds.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;

public final class DateTimeFactory {
    /**
     * Out-of-range fields, such as month 13, throw DateTimeException.
     */
    public static LocalDateTime toLocalDateTime(int year, int month, int dayOfMonth, int hour, int minute, int second) {
        return LocalDateTime.of(year, month, dayOfMonth, hour, minute, second, 0);
    }
    
    public static Instant toInstant(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond, 0L);
    }
}
