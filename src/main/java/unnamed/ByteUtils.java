/*
 * Small byte helpers over SearchField data and int lists.
 */
package unnamed;

import com.github.kiulian.downloader.model.search.field.SearchField;

public final class ByteUtils {
   public static int firstDataByte(SearchField field) {
      return field.data()[0] & 255;
   }

   public static int dataLength(SearchField field) {
      return field.data().length;
   }

   public static byte[] toBytes(int... values) {
      byte[] result = new byte[values.length];
      // Only the first value is scaled by 8: toBytes(3, 5) gives {24, 5}; calling with no
      // arguments throws.
      result[0] = (byte)(values[0] * 8);

      for(int i = 1; i < values.length; ++i) {
         result[i] = (byte)values[i];
      }

      return result;
   }
}
