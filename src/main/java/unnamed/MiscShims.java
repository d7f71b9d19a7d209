/*
 * Static wrappers: a FileSystemException builder, the Asia/Shanghai zone, a no-op and a
 * ChronoField range check.
 */
package unnamed;

import java.nio.file.FileSystemException;
import java.time.ZoneId;
import java.time.temporal.ChronoField;

public final class MiscShims {
   public static FileSystemException fileSystemError(String msg) {
      return new FileSystemException(msg);
   }

   public static ZoneId shanghaiZone() {
      return ZoneId.of("Asia/Shanghai");
   }

   public static void noOp() {
   }

   public static void checkValid(ChronoField field, long value) {
      // Throws DateTimeException when out of range, e.g. HOUR_OF_DAY with 24.
      field.checkValidValue(value);
   }
}
