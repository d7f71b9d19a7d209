/*
 * Static accessors for a Guava RowSortedTable that return its row key set and its row map, both
 * ordered by row key.
 */
package unnamed;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableViews {
  public static Set rowKeys(RowSortedTable table) {
    return table.rowKeySet();
  }

  public static Map rowMap(RowSortedTable table) {
    return table.rowMap();
  }
}
