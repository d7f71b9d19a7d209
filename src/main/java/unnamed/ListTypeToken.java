/*
 * Subclassing keeps the generic type List<ListEntry> past erasure, so Gson can read it as the
 * target type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<ListEntry>> {
    public ListTypeToken() {
    }
}
