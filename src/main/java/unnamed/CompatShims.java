/*
 * Static one-line wrappers over platform calls: a color's alpha, date-time exception builders, a
 * minute-precision LocalDateTime and a canvas clip-out.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

public final class CompatShims {
   public static float alpha(Color color) {
      // Index 3 is alpha for a three-component color space such as sRGB.
      return color.getComponent(3);
   }

   public static DateTimeException dateTimeError(String message) {
      return new DateTimeException(message);
   }

   public static LocalDateTime localDateTimeOf(int year, int month, int day, int hour, int minute) {
      // Seconds are fixed at zero; an out-of-range field throws DateTimeException.
      return LocalDateTime.of(year, month, day, hour, minute, 0);
   }

   public static DateTimeParseException parseError(String text) {
      // The error index is 0, pointing at the start of the text, in both parse-error builders.
      return new DateTimeParseException("illegal input", text, 0);
   }

   public static DateTimeParseException parseErrorWithText(String msg, String text) {
      return new DateTimeParseException(msg, text, 0);
   }

   public static void noOp() {
   }

   public static void clipOutRect(Canvas canvas, RectF r) {
      canvas.clipOutRect(r);
   }
}
