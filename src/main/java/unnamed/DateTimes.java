/*
 * Attaches a zone to a local date-time.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class DateTimes {
    public static ZonedDateTime toZonedDateTime(LocalDateTime time, ZoneId zoneId) {
        // A null preferred offset makes overlaps take the earlier offset and moves gap times
        // forward.
        return ZonedDateTime.ofLocal(time, zoneId, null);
    }
}
