/*
 * Returns a new LinkedList with only the values the filter accepts, in input order; the input list
 * is not changed.
 */
package unnamed;

import com.github.kiulian.downloader.model.Filter;

import java.util.LinkedList;
import java.util.List;

public final class FilterUtils {
   public static List filter(Filter filter, List values) {
      LinkedList results = new LinkedList();

      for (Object value : values) {
         if (filter.test(value)) {
            results.add(value);
         }
      }

      return results;
   }
}
