/*
 * A Gson TypeToken that keeps the generic type List<History> for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HistoryListToken extends TypeToken<List<History>> {
    public HistoryListToken() {}
}
